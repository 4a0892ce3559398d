/*
 * Adapts a single SplitRule into a java.util.function.Predicate over window metrics, so callers
 * can filter with it or combine it using and, or and negate. Those three delegate to the
 * Predicate$_CC helpers, and test passes each value with the stored rule to EmbeddingAdapter.e.
 */
package unnamed;

import android.view.WindowMetrics;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitRule;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class WindowSplitPredicate implements Predicate {
    public final SplitRule rule;

    public WindowSplitPredicate(SplitRule splitRule) {
        this.rule = splitRule;
    }

    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object windowMetrics) {
        // The argument is cast first, so any input that is not a WindowMetrics throws
        // ClassCastException.
        return EmbeddingAdapter.e(this.rule, (WindowMetrics) windowMetrics);
    }
}
