/*
 * Predicate over android.util.Pair values whose test delegates to EmbeddingAdapter, passing the
 * stored adapter and Set. Kind 0 calls EmbeddingAdapter.a and any other kind calls
 * EmbeddingAdapter.d. The and, or and negate methods build composite predicates through the
 * Predicate$_CC default helpers, which call back into test.
 */
package unnamed;

import android.util.Pair;

import androidx.window.embedding.EmbeddingAdapter;

import j$.util.function.Predicate$_CC;

import java.util.Set;
import java.util.function.Predicate;

public final class SplitPairPredicate implements Predicate {

    public final EmbeddingAdapter adapter;

    public final Set set;

    public final int kind;

    public SplitPairPredicate(EmbeddingAdapter embeddingAdapter, Set set, int type) {
        this.kind = type;
        this.adapter = embeddingAdapter;
        this.set = set;
    }

    public final Predicate and(Predicate predicate) {
        // Both branches make the same call, so kind has no effect on how predicates are combined;
        // the same holds for or.
        switch(kind) {
            case 0:
                return Predicate$_CC.$default$and(this, predicate);
            default:
                return Predicate$_CC.$default$and(this, predicate);
        }

    }

    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public final Predicate or(Predicate predicate) {
        switch(kind) {
            case 0:
                return Predicate$_CC.$default$or(this, predicate);
            default:
                return Predicate$_CC.$default$or(this, predicate);
        }

    }

    @Override
    public final boolean test(Object o) {
        // The argument must be a Pair; anything else makes the cast throw ClassCastException
        // before the adapter is called.
        switch(kind) {
            case 0:
                return EmbeddingAdapter.a(this.adapter, this.set, (Pair)o);
            default:
                return EmbeddingAdapter.d(this.adapter, this.set, (Pair)o);
        }
    }

}
