/*
 * Compares by a primary comparator and uses a secondary comparator only when the primary reports a
 * tie. With order 0 the secondary is applied to the arguments in swapped order, which reverses its
 * ranking; any other order keeps its natural direction.
 */
package unnamed;

import java.util.Comparator;

public final class TieBreakingComparator implements Comparator {
    public final int order;
    public final Comparator primary;
    public final Comparator secondary;

    public TieBreakingComparator(Comparator comparator, Comparator comparator2, int i) {
        this.order = i;
        this.primary = comparator;
        this.secondary = comparator2;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int sortDimension = this.order;
        switch (sortDimension) {
            case 0:
                int compare = this.primary.compare(obj, obj2);
                // Example: on a primary tie where secondary.compare(a, b) is -1, this returns
                // secondary.compare(b, a), which is 1, so b sorts first.
                return compare == 0 ? this.secondary.compare(obj2, obj) : compare;
            default:
                int compare2 = this.primary.compare(obj, obj2);
                return compare2 == 0 ? this.secondary.compare(obj, obj2) : compare2;
        }
    }
}
