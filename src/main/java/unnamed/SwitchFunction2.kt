package unnamed

import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.Page

// Two-argument lambda whose body is picked by the selector.
class SwitchFunction2(@JvmField val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The selector is fixed at construction, so each instance always runs one branch; an
     * unexpected argument type fails with ClassCastException instead of returning a value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (selector) {
        // Returns both arguments as a Pair, with no cast, so nulls are kept.
        0 -> p1 to p2
        1 -> {
            // Branches 1 to 3 only check that both arguments are strings and then return Unit; a
            // non-string argument throws.
            p1 as String
            p2 as String
            Unit
        }
        2 -> {
            p1 as String
            p2 as String
            Unit
        }
        3 -> {
            p1 as String
            p2 as String
            Unit
        }
        // The other selectors pointed at kotlinx.coroutines' own internal lambdas or at comparators
        // and JSON accessors that the view models now keep inline; no caller builds them.
        6 -> {
            // The Int argument is only type-checked; the result depends on the Page alone.
            p1 as Int
            (p2 as Page).hashCode()
        }
        // Equality uses equals, so two nulls compare as true.
        else -> p1 == p2
    }
}
