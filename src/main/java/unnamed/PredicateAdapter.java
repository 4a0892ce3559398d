/*
 * Turns a Kotlin Function1 into a java.util.function.Predicate, where kind picks which repository
 * or view-model helper test delegates to. The stored function is cast in test to the type that
 * helper expects. and, negate and or pass this adapter to the shared default helpers, so the
 * combined predicates still call test with the same kind.
 */
package unnamed;

import com.brarotro.conversations.app.repositories.QueueRepoImpl;
import com.brarotro.conversations.app.ui.conversations.handling.details.ConversationDetailsViewModel;
import com.brarotro.conversations.app.ui.conversations.handling.setup.AssigneeDataSource;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Function1 predicate;

    public PredicateAdapter(Function1 predicate, int kind) {
        this.kind = kind;
        this.predicate = predicate;
    }

    public final Predicate and(Predicate other) {
        // All three branches make the same call, so kind does not change composition; the same
        // holds for negate and or.
        switch(this.kind) {
            case 0:
                return Predicate$_CC.$default$and(this, other);
            case 1:
                return Predicate$_CC.$default$and(this, other);
            default:
                return Predicate$_CC.$default$and(this, other);
        }
    }

    public final Predicate negate() {
        switch(this.kind) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            case 1:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    public final Predicate or(Predicate other) {
        switch(this.kind) {
            case 0:
                return Predicate$_CC.$default$or(this, other);
            case 1:
                return Predicate$_CC.$default$or(this, other);
            default:
                return Predicate$_CC.$default$or(this, other);
        }
    }

    @Override
    public final boolean test(Object param) {
        // kind 0 casts to DispatchingFunction1, kind 1 to FilenameSuffixPredicate, and any other
        // kind to QueueMatcher; a predicate of another type throws ClassCastException.
        switch(this.kind) {
            case 0:
                return AssigneeDataSource.invokePredicate((DispatchingFunction1)this.predicate, param);
            case 1:
                return ConversationDetailsViewModel.invokeTagPredicate((FilenameSuffixPredicate)this.predicate, param);
            default:
                return QueueRepoImpl.QueueDataSource.matchesPredicate((QueueMatcher)this.predicate, param);
        }
    }
}
