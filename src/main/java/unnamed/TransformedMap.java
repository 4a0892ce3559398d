/*
 * Presents a map whose keys are a given set and whose values are computed by applying a function
 * to each key on every lookup; no values are stored. Size, clear, membership, removal, lookup and
 * iteration go through getKeySet(), which subclasses may override, and the key view allows removal
 * but not insertion. Map default methods are routed to the library's shared default
 * implementations.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.Collections2;
import com.google.common.collect.Maps;

import j$.lang.Iterable$_EL;
import j$.util.Map;
import j$.util.Map$_CC;

import java.util.Collection;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

public class TransformedMap extends AbstractMapBase implements Map {
  public final Set keySet;
  public final Function valueFunction;

  public TransformedMap(Set keySet, Function valueFunction) {
    // A null set or function is rejected at construction.
    this.keySet = Preconditions.checkNotNull(keySet);
    this.valueFunction = Preconditions.checkNotNull(valueFunction);
  }

  @Override
  public final Set createEntrySet() {
    return new EntryView(this,1);
  }

  @Override
  public final Set createKeySetView() {
    return Maps.removeOnlySet(getKeySet());
  }

  public final int size() {
    return getKeySet().size();
  }

  public final void clear() {
    getKeySet().clear();
  }

  public final boolean containsKey(Object key) {
    return getKeySet().contains(key);
  }

  public final Object remove(Object key) {
    // The value is computed after the key has left the set: removing a present key k returns
    // valueFunction(k), while an absent key returns null without calling the function.
    return getKeySet().remove(key) ? valueFunction.apply(key) : null;
  }

  @Override
  public final Collection createValuesView() {
    // Built from the keySet field, not getKeySet(), so a subclass overriding getKeySet does not
    // change this view.
    return Collections2.transform(keySet, valueFunction);
  }

  public Set getKeySet() {
    return keySet;
  }


  @Override
  public final void forEach(BiConsumer action) {
    // Checked first so a null action fails even when the key set is empty.
    Preconditions.checkNotNull(action);
    Iterable$_EL.forEach(
        getKeySet(),
        new ForwardingConsumer(this, action, 6));
  }


  @Override
  public final Object get(Object key) {
    // Absent keys give null, which looks the same as a function result of null; containsKey tells
    // them apart.
    return getOrDefault(key, null);
  }

  @Override
  public final Object getOrDefault(Object key, Object defaultValue) {
    // Each hit applies the function afresh, so looking up the same key twice runs it twice.
    return Collections2.safeContains(getKeySet(), key) ? valueFunction.apply(key) : defaultValue;
  }

  @Override
  public final Object compute(Object key, BiFunction function) {
    // These default bodies act through this map's own operations, so each behaves as far as those
    // operations allow.
    return Map$_CC.$default$compute(this, key, function);
  }

  @Override
  public final Object computeIfAbsent(Object key, java.util.function.Function function) {
    return Map$_CC.$default$computeIfAbsent(this, key, function);
  }

  @Override
  public final Object computeIfPresent(Object key, BiFunction function) {
    return Map$_CC.$default$computeIfPresent(this, key, function);
  }

  @Override
  public final Object merge(Object key, Object value, BiFunction function) {
    return Map$_CC.$default$merge(this, key, value, function);
  }

  @Override
  public final Object putIfAbsent(Object key, Object value) {
    return Map$_CC.$default$putIfAbsent(this, key, value);
  }

  @Override
  public final boolean remove(Object key, Object value) {
    return Map$_CC.$default$remove(this, key, value);
  }

  @Override
  public final Object replace(Object key, Object value) {
    return Map$_CC.$default$replace(this, key, value);
  }

  @Override
  public final void replaceAll(BiFunction function) {
    Map$_CC.$default$replaceAll(this, function);
  }

  @Override
  public final boolean replace(Object key, Object oldValue, Object newValue) {
    return Map$_CC.$default$replace(this, key, oldValue, newValue);
  }
}
