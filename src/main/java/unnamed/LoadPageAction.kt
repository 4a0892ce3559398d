/*
 * Each branch casts receiver and the call argument to the types its index expects. flag is fixed
 * at construction, and its meaning varies by branch. Branch 4 returns Unit, and other branches
 * return whatever their helper or copy produces.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.brarotro.conversations.app.repositories.ContactsRepoImpl
import com.brarotro.conversations.app.ui.call.CallViewModel
import com.brarotro.conversations.app.ui.call.models.CallState
import com.brarotro.conversations.app.ui.conversations.chat.ChatState
import com.brarotro.conversations.sdk.ui.chat.ChatView
import com.brarotro.conversations.sdk.ui.chat.web.ChatWebView
import com.brarotro.conversations.sdk.ui.compose.onQueuePickerExpandedChange
import kotlin.jvm.internal.Ref

// Shared one-argument function; index selects the action performed.
class LoadPageAction(
    val receiver: Any?,
    val flag: Boolean,
    val index: Int
) : (Any?) -> Any? {

    /**
     * The two constructors differ only in argument order and build the same object.
     */
    constructor(flag: Boolean, receiver: Any?, index: Int) : this(receiver, flag, index)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (index) {
            0 -> {
                val state = obj as CallState
                // With flag true, the incoming state is copied with callDuration set to 0. With
                // flag false, obj is ignored and the view model's current state is returned in its
                // place.
                return if (flag) {
                    state.copy(callDuration = 0L)
                } else {
                    (receiver as CallViewModel).state.value as CallState
                }
            }
            1 -> return ChatView.setupWebView(receiver as ChatView, flag, obj as ChatWebView)
            2 -> return ContactsRepoImpl.CallTransferNumbersDataSource.toLoadResult(
                flag,
                receiver as ContactsRepoImpl.CallTransferNumbersDataSource,
                obj as List<*>
            )
            3 -> {
                val state = obj as ChatState
                // The ref's element is read at each call, so changes made after construction are
                // picked up.
                val enabled = (receiver as Ref.BooleanRef).element
                return state.copy(visible = flag, enabled = enabled)
            }
            4 -> {
                // The cast only checks that the argument is a Boolean; its value is unused. The
                // callback always receives the negation of the captured flag.
                obj as Boolean
                (receiver as (Boolean) -> Unit)(!flag)
                return Unit
            }

            else -> return onQueuePickerExpandedChange(
                flag,
                receiver as MutableState<Boolean>,
                obj as Boolean
            )
        }
    }
}
