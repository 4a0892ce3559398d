package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import coil.compose.AsyncImagePainter
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.composables.onFirstFieldChange
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.composables.onSecondFieldChange
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.composables.updateStateFromEvent
import com.brarotro.conversations.sdk.models.messages.FileUpload
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailItemColumn
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.setSelectedUpload
import com.brarotro.conversations.sdk.ui.compose.QueuePickerArrowLambda
import com.brarotro.conversations.sdk.ui.compose.SenderPickerArrowLambda
import com.brarotro.conversations.sdk.ui.compose.bepo.onAvatarError
import com.brarotro.conversations.sdk.ui.compose.bepo.onAvatarLoading
import com.brarotro.conversations.sdk.ui.compose.bepo.onAvatarSuccess

/**
 * One class stands in for several single-argument callbacks; index picks which one, and every
 * branch writes into the same state.
 */
class ActionHandler(val state: MutableState<Any?>, val index: Int) : Function1<Any?, Any> {
    /**
     * The cast in each branch throws ClassCastException if value does not match the type that
     * index expects.
     */
    override operator fun invoke(value: Any?): Any {
        return when (index) {
            0 -> onAvatarLoading(state, value as AsyncImagePainter.State.Loading)
            1 -> onAvatarSuccess(state, value as AsyncImagePainter.State.Success)
            2 -> onAvatarError(state, value as AsyncImagePainter.State.Error)
            3 -> setSelectedUpload(state, value as FileUpload)
            4 -> updateStateFromEvent(state, value as Lifecycle.Event)
            // Branches 5 and 6 store the string directly; a non-String value throws.
            5 -> {
                state.value = value as String
                Unit
            }
            6 -> {
                state.value = value as String
                Unit
            }
            7 -> onFirstFieldChange(state, value as TextFieldValue)
            8 -> onSecondFieldChange(state, value as TextFieldValue)
            9 -> QueuePickerArrowLambda.onValueChange(state, value as Boolean)
            10 -> EmailItemColumn.onValueChange(state, value as Boolean)
            else -> SenderPickerArrowLambda.onValueChange(state, value as Boolean)
        }
    }
}
