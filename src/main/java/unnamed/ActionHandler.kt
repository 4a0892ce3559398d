/*
 * Adapts one class to many single-argument callbacks. The index fixed at construction picks a
 * branch that casts the argument to that callback's type and writes it, or a value taken from it,
 * into the shared state. An argument of the wrong type fails with ClassCastException. Index 9, and
 * any index outside 0 to 10, hands the Boolean to a picker's setExpanded instead of writing it
 * here.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import coil.compose.AsyncImagePainter
import com.brarotro.conversations.sdk.models.messages.FileUpload
import com.brarotro.conversations.sdk.ui.compose.QueuePickerArrowLambda
import com.brarotro.conversations.sdk.ui.compose.SenderPickerArrowLambda

/**
 * Each instance serves one index for its whole life, so one state can back several handlers.
 */
class ActionHandler(val state: MutableState<Any?>, val index: Int) : Function1<Any?, Any> {
    override operator fun invoke(value: Any?): Any {
        return when (index) {
            // Branches 0 to 2 and 4 do what BepoAvatar's private onAvatar* helpers and the Scanner's
            // lifecycle callback do: a load in progress or failed shows the placeholder.
            0 -> { value as AsyncImagePainter.State.Loading; state.value = true; Unit }
            1 -> { value as AsyncImagePainter.State.Success; state.value = false; Unit }
            2 -> { value as AsyncImagePainter.State.Error; state.value = true; Unit }
            3 -> { state.value = value as FileUpload; Unit }
            // Stores the state the event leads to: ON_STOP stores CREATED.
            4 -> { state.value = (value as Lifecycle.Event).targetState; Unit }
            5 -> {
                state.value = value as String
                Unit
            }
            6 -> {
                state.value = value as String
                Unit
            }
            7 -> { state.value = value as TextFieldValue; Unit }
            8 -> { state.value = value as TextFieldValue; Unit }
            9 -> QueuePickerArrowLambda.setExpanded(state, value as Boolean)
            10 -> { state.value = value as Boolean; Unit }
            else -> SenderPickerArrowLambda.setExpanded(state, value as Boolean)
        }
    }
}
