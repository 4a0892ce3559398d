/*
 * Orders objects by one of three strategies picked by mode. Mode 0 wraps a comparator and puts
 * nulls last, mode 1 wraps one and puts nulls first, and any other mode treats delegate as an
 * array of key functions compared in turn. delegate must match the mode, or compare throws
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.functions.Function1;

public final class ChainedComparator implements Comparator {
    public ChainedComparator(Object delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    public final Object delegate;

    @SuppressWarnings("unchecked")
    @Override
    public final int compare(Object o1, Object o2) {
        // The reference check comes first, so two nulls compare equal and the wrapped comparator
        // never sees a null.
        switch (mode) {
            case 0:
                return o1 == o2
                        ? 0
                        : o1 == null
                        ? 1
                        : o2 == null
                        ? -1
                        : ((Comparator<Object>) delegate).compare(o1, o2);
            case 1:
                return o1 == o2
                        ? 0
                        : o1 == null
                        ? -1
                        : o2 == null
                        ? 1
                        : ((Comparator<Object>) delegate).compare(o1, o2);
            // Keys are tried in array order and the first non-zero result wins: for keys a then b,
            // objects tied on a are ordered by b, and an empty array returns 0.
            default: {
                Function1[] sortingKeys = (Function1[]) delegate;
                int result = 0;
                for (Function1 sortingKey : sortingKeys) {
                    // compareValues ranks a null key below any non-null key.
                    result = ComparisonsKt.compareValues(
                            (Comparable) sortingKey.invoke(o1),
                            (Comparable) sortingKey.invoke(o2)
                    );
                    if (result != 0) {
                        break;
                    }
                }
                return result;
            }
        }
    }

    public final int mode;
}
