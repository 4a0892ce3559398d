/*
 * Wraps a function and checks its output by kind. Kinds 0 and 2 reject a null result, and other
 * kinds treat the result as a Stream and attach a NotNullConsumer through peek.
 */
package unnamed;

import com.google.common.base.Preconditions;

import j$.util.function.Function$_CC;
import j$.util.stream.Stream;

import java.util.function.Function;

public final class SwitchingFunction implements Function {
   public final int kind;
   public final Function delegate;

   public SwitchingFunction(Function function, int i) {
      this.kind = i;
      this.delegate = function;
   }

   @Override
   public final Function andThen(Function after) {
      int kind = this.kind;
      // Composition uses the default implementations in Function$_CC, and kind plays no part in
      // it.
      return Function$_CC.$default$andThen(this, after);
   }

   @Override
   public final Object apply(Object input) {
      switch (this.kind) {
         case 0:
            return Preconditions.checkNotNull(this.delegate.apply(input));
         case 1:
            // peek is lazy, so the consumer runs only as a terminal operation pulls elements, not
            // during apply.
            return ((Stream)this.delegate.apply(input)).peek(new NotNullConsumer());
         case 2:
            return Preconditions.checkNotNull(this.delegate.apply(input));
         default:
            return ((Stream)this.delegate.apply(input)).peek(new NotNullConsumer());
      }
   }

   public final Function compose(Function before) {
      int kind = this.kind;
      return Function$_CC.$default$compose(this, before);
   }
}
