/*
 * Predicate over a set, where kind chooses the test. Kinds 0 and 1 pass the set with an Intent or
 * an Activity to EmbeddingAdapter helpers. Kind 3 tests membership, while kinds 2, 4 and every
 * other value test non-membership. and, or and negate use the j$ default helpers, so composed
 * predicates still call this test.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.EmbeddingAdapter;

import j$.util.function.Predicate$_CC;

import java.util.Set;
import java.util.function.Predicate;

public final class SetPredicate implements Predicate {
	public final Set items;
	public final int kind;

	public SetPredicate(final Set items, final int kind) {
		this.kind = kind;

		this.items = items;
	}

	@Override
	public final Predicate and(final Predicate predicate) {
		int kind = this.kind;

		return Predicate$_CC.$default$and(this, predicate);
	}

	@Override
	public final Predicate negate() {
		int kind = this.kind;

		return Predicate$_CC.$default$negate(this);
	}

	@Override
	public final Predicate or(final Predicate predicate) {
		int kind = this.kind;

		return Predicate$_CC.$default$or(this, predicate);
	}

	@Override
	public final boolean test(final Object object) {
		boolean result;
		switch(this.kind) {
		case 0:
			result = EmbeddingAdapter.c(this.items, (Intent)object);
			break;
		case 1:
			result = EmbeddingAdapter.b(this.items, (Activity)object);
			break;
		case 2:
			// Example: with items {a, b}, kind 2 rejects a and accepts c, while kind 3 does the
			// opposite.
			result = !this.items.contains(object);
			break;
		case 3:
			result = this.items.contains(object);
			break;
		case 4:
			result = !this.items.contains(object);
			break;
		default:
			result = !this.items.contains(object);
			break;
		}

		return result;
	}
}
