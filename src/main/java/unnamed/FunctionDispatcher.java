/*
 * Packs many one-line Function bodies into one class, choosing the body by a kind number fixed at
 * construction. Kinds 0 to 2 read collection parts: a map entry's values streamed with its key, a
 * collection's spliterator, or a table cell's value. Kinds 3 to 17 finish a Guava immutable
 * builder or copy a mutable collection into an immutable one. Kinds 18 to 20 unwrap optional
 * values, and higher kinds turn a j$ Duration into a count. The input must be of the type its kind
 * expects, or the cast throws ClassCastException.
 */
package unnamed;

import com.fasterxml.jackson.datatype.jsr310.util.DurationUnitConverter;
import com.google.common.collect.Comparators;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Multiset;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Table;

import j$.time.Duration;
import j$.util.Collection$_EL;
import j$.util.Optional;
import j$.util.function.Function$_CC;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

public final class FunctionDispatcher implements Function {
    /**
     * Any value not matched below, whether above 27 or negative, falls through to the toDays
     * conversion.
     */
    public final int kind;

    public FunctionDispatcher(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Function andThen(final Function function) {
        // andThen and compose ignore kind: every kind uses the desugared default composition.
        switch (this.kind) {
            default:
                return Function$_CC.$default$andThen(this, function);
        }
    }

    @Override
    public final Object apply(final Object o) {
        final int kind = this.kind;
        if (kind == 0) {
            final Map.Entry entry = (Map.Entry)o;
            final Object key = entry.getKey();
            // Turns an entry whose value is a collection into a stream of that collection's
            // elements. Each element is mapped through a KeyedFunction built from the entry's key.
            return StreamUtils.map(Collection$_EL.spliterator((Collection)entry.getValue()), new KeyedFunction(key, 0));
        }
        if (kind == 1) {
            return Collection$_EL.spliterator((Collection)o);
        }
        if (kind == 2) {
            return ((Table.Cell)o).getValue();
        }
        switch (kind) {
            case 3: {
                return ((ImmutableBiMap.Builder)o).build();
            }
            case 4: {
                return ((ImmutableRangeSet.Builder)o).build();
            }
            case 5: {
                return ((ImmutableList.Builder)o).build();
            }
            case 6: {
                return ((ImmutableSet.Builder)o).build();
            }
            case 7: {
                return ImmutableListMultimap.copyOf((ListMultimap)o);
            }
            case 8: {
                // Rebuilding from the entry set carries each element's count over.
                return ImmutableMultiset.copyFromEntries(((Multiset)o).entrySet());
            }
            case 9: {
                return ImmutableSetMultimap.copyOf((SetMultimap)o);
            }
            case 10: {
                // copyOfSorted keeps the TreeMap's comparator and ordering.
                return ImmutableSortedMap.copyOfSorted((TreeMap)o);
            }
            case 11: {
                return ((ImmutableRangeMap.Builder)o).build();
            }
            case 12: {
                return ((ImmutableMap.Builder)o).build();
            }
            case 13: {
                return ((ImmutableSortedSet.Builder)o).build();
            }
            case 14: {
                return ((ImmutableListMultimap.Builder)o).build();
            }
            case 15: {
                return ((ImmutableSetMultimap.Builder)o).build();
            }
            case 16: {
                // The immutable copy keeps the LinkedHashMap's iteration order.
                return ImmutableMap.copyOf((LinkedHashMap)o);
            }
            case 17: {
                return ((ImmutableSortedMap.Builder)o).build();
            }
            case 18: {
                return ((OptionalValueHolder)o).result();
            }
            case 19: {
                return Comparators.a((Optional)o);
            }
            case 20: {
                return Comparators.b((Optional)o);
            }
            default: {
                // These nested default switches add no cases. Every kind not matched above reaches
                // the Duration conversions.
                switch (kind) {
                    default: {
                        switch (kind) {
                            case 21: {
                                // Kinds 21 and 23 to 26 return a whole count in one unit, boxed as
                                // Long. For example, 90 seconds gives 1 from toMinutes. toNanos
                                // throws ArithmeticException when the nanosecond count overflows a
                                // long.
                                return ((Duration)o).toNanos();
                            }
                            case 22: {
                                return DurationUnitConverter.a((Duration)o);
                            }
                            case 23: {
                                return ((Duration)o).toMillis();
                            }
                            case 24: {
                                return ((Duration)o).getSeconds();
                            }
                            case 25: {
                                return ((Duration)o).toMinutes();
                            }
                            case 26: {
                                return ((Duration)o).toHours();
                            }
                            case 27: {
                                return DurationUnitConverter.b((Duration)o);
                            }
                            default: {
                                // Kind 28 and every unlisted value give whole days.
                                return ((Duration)o).toDays();
                            }
                        }
                    }
                }
            }
        }
    }

    public final Function compose(final Function function) {
        switch (this.kind) {
            default:
                return Function$_CC.$default$compose(this, function);
        }
    }
}
