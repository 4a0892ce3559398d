/*
 * Serves as a Guava predicate in one of two modes fixed by the constructor. Mode 0 accepts a
 * string that fully matches either of two regex patterns. Mode 1 tests a value against a filtered
 * multimap's entry predicate, pairing the value with a fixed key. For mode 0, apply and test run
 * the same check; for mode 1, test goes through PredicateSupport.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Maps;

import j$.util.function.Predicate$_CC;

import java.util.regex.Pattern;

public final class KeyFilterCollection implements Predicate {
    public final int index;
    public final Object secondary;
    public final Object pattern;

    /**
     * In mode 1 the pattern field holds the key for the entry, not a Pattern.
     */
    public KeyFilterCollection(FilteredMultimap2 multimap, Object o) {
        index = 1;
        this.secondary = multimap;
        this.pattern = o;
    }

    public final java.util.function.Predicate and(java.util.function.Predicate predicate) {
        int i = this.index;
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        switch (this.index) {
        case 0: {
            String s = (String) obj;
            // matches() needs the whole string to match, so with pattern a+ the input "aab" fails
            // while "aaa" passes. The secondary pattern is tried only when the first one fails.
            return ((Pattern) this.pattern).matcher(s).matches() || ((Pattern) this.secondary).matcher(s).matches();
        }
        default:
            // The stored key and the tested value form an immutable entry, so the check asks
            // whether the pair key to value would pass the multimap's filter.
            return ((FilteredMultimap2) this.secondary).predicate.apply(Maps.immutableEntry(this.pattern, obj));
        }
    }

    @Override // com.google.common.base.Predicate
    public final java.util.function.Predicate negate() {
        int i = this.index;
        return Predicate$_CC.$default$negate(this);
    }

    public final java.util.function.Predicate or(java.util.function.Predicate predicate) {
        int i = this.index;
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override // com.google.common.base.Predicate
    public final boolean test(Object obj) {
        switch (this.index) {
        case 0: {
            String s = (String) obj;
            return ((Pattern) this.pattern).matcher(s).matches() || ((Pattern) this.secondary).matcher(s).matches();
        }
        default:
            return PredicateSupport.test(this, obj);
        }
    }

    /**
     * Mode 0 tries pattern before secondary.
     */
    public KeyFilterCollection(Pattern pattern, Pattern secondary) {
        index = 0;
        this.pattern = pattern;
        this.secondary = secondary;
    }
}
