package unnamed

import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.Page
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView
import com.brarotro.conversations.app.ui.conversations.handling.setup.ConversationSetupViewModel
import com.brarotro.conversations.app.ui.conversations.list.ConversationsViewModel
import com.brarotro.conversations.app.ui.conversations.search.ConversationsSearchViewModel
import com.brarotro.conversations.app.ui.conversations.search.Query
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.flow.internal.SafeCollector
import org.json.JSONArray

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
        4 -> ConcurrentWeakMap.a(p1, p2)
        5 -> ConcurrentWeakMap.c(p1, p2)
        6 -> {
            // The Int argument is only type-checked; the result depends on the Page alone.
            p1 as Int
            (p2 as Page).hashCode()
        }
        7 -> ConversationSetupViewModel.compareChannels(p1 as MessageChannel, p2 as MessageChannel)
        8 -> ConversationsSearchViewModel.compareQueries(p1 as Query, p2 as Query)
        9 -> ConversationsViewModel.compareNavDrawerViews(p1 as NavDrawerView, p2 as NavDrawerView)
        10 -> kotlinx.coroutines.c(p1 as Boolean, p2 as CoroutineContext.Element)
        11 -> kotlinx.coroutines.b(p1 as CoroutineContext, p2 as CoroutineContext.Element)
        // Equality uses equals, so two nulls compare as true.
        12 -> p1 == p2
        13 -> MacroPreviewViewModel.arrayItemAt(p1 as JSONArray, p2 as Int)
        14 -> MacroPreviewViewModel.arrayStringAt(p1 as JSONArray, p2 as Int)
        15 -> MacroPreviewViewModel.arrayObjectAt(p1 as JSONArray, p2 as Int)
        16 -> SafeCollector.a(p1 as Int, p2 as CoroutineContext.Element)
        17 -> kotlinx.coroutines.internal.b(p1, p2 as CoroutineContext.Element)
        18 -> kotlinx.coroutines.internal.a(p1 as ThreadContextElement<*>?, p2 as CoroutineContext.Element)
        else -> kotlinx.coroutines.internal.c(p1 as ThreadContextState, p2 as CoroutineContext.Element)
    }
}
