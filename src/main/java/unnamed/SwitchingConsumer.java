/*
 * Implements Consumer for seven behaviors picked by a kind code: adding to a collection, swapping
 * in a mapped spliterator on either of two state holders, forwarding a Location, passing a
 * multiset entry to ConsumerInvoker, recording a present optional value, or appending a code
 * point.
 */
package unnamed;

import android.location.Location;

import com.google.common.collect.Multiset;

import j$.util.Spliterator;
import j$.util.function.Consumer$_CC;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.ObjIntConsumer;

public final class SwitchingConsumer implements Consumer {
  /**
   * target must have the type that kind expects, or accept fails with ClassCastException.
   */
  public final int kind;
  public final Object target;

  public SwitchingConsumer(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public void accept(Object param) {
    switch (this.kind) {
      case 0:
        ((Collection) this.target).add(param);
        return;
      case 1:
        MappingSpliteratorHolder state1 = (MappingSpliteratorHolder) this.target;
        // The mapper's result replaces the holder's current spliterator, so only the latest
        // element's mapping is kept.
        state1.spliterator = (Spliterator) state1.mapper.apply(param);
        return;
      case 2:
        MappingSpliteratorState state2 = (MappingSpliteratorState) this.target;
        state2.spliterator = (Spliterator) state2.mapper.apply(param);
        return;
      case 3:
        ((androidx.core.util.Consumer) this.target).accept((Location) param);
        return;
      case 4:
        ConsumerInvoker.acceptEntry((ObjIntConsumer) this.target, (Multiset.Entry) param);
        return;
      case 5:
        OptionalHolder holder = (OptionalHolder) this.target;
        // present is set alongside value so a null param still counts as present.
        holder.present = true;
        holder.value = param;
        return;
      default:
        // An Integer 65 appends one char, while 0x1F600 appends two, a surrogate pair.
        int charToAppend = (Integer) param;
        ((StringBuilder) this.target).appendCodePoint(charToAppend);
        return;
    }
  }

  @Override
  public Consumer andThen(Consumer after) {
    // Every kind uses the library's default composition.
    switch (this.kind) {
      default:
        return Consumer$_CC.$default$andThen(this, after);
    }
  }
}
