/*
 * Provides fixed single-argument handlers chosen by kind for places that need a function value;
 * the object holds nothing but kind, so one instance can be shared. Each branch casts the argument
 * to the type its caller passes and forwards it to a static helper, returning that helper's
 * result. Kinds 2 and 3 need no helper: kind 2 returns the argument unchanged, and kind 3 answers
 * true for any Throwable. A mismatched argument type throws ClassCastException.
 */
package unnamed

import android.media.MediaPlayer

import androidx.paging.PagingData
import androidx.paging.PagingSource

import com.brarotro.conversations.app.ui.compose.composables.PriorityTextFieldKt
import com.brarotro.conversations.app.ui.compose.composables.queue.QueueTextFieldKt
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerContract
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerKt
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerViewModel
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentContract
import com.brarotro.conversations.app.ui.conversations.handling.details.form.FormsDropdownOptionsParser
import com.brarotro.conversations.app.ui.conversations.handling.details.form.FormsViewModel
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroActionExtended
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewScreenKt
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewViewModel
import com.brarotro.conversations.sdk.ui.chat.input.recording.RecordPlayer
import com.brarotro.conversations.sdk.ui.chat.list.paging.InvalidatingPagingSourceFactory
import com.brarotro.conversations.sdk.ui.compose.FroalaEditorKt
import com.brarotro.conversations.sdk.ui.compose.HtmlTextFieldKt
import com.brarotro.conversations.sdk.ui.compose.QueuePickerKt
import com.brarotro.conversations.sdk.ui.image.preview.ImagePreviewViewModel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ExecutorCoroutineDispatcher

import okhttp3.Request

// Shared single-argument callback; [kind] selects which body runs.
class PreviewValueIgnorer(val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind outside 0 to 28 reaches the else branch and is treated as a request to stop a
     * MediaPlayer.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val state = value as EnrolmentContract.State
            // Only scanStatus is reset to IDLE; copy keeps every other field of the enrolment
            // state.
            state.copy(scanStatus = EnrolmentContract.ScanStatus.IDLE)
        }
        1 -> ExecutorCoroutineDispatcher.Key.a(value as CoroutineContext.Element)
        2 -> value
        // Kind 3 still casts, so a non-Throwable argument throws ClassCastException before true is
        // returned.
        3 -> {
            val throwable = value as Throwable
            true
        }
        4 -> {
            val text = value as String
            FormsDropdownOptionsParser.extractLevelValue(text)
        }
        5 -> {
            // Only PagingData itself is checked at runtime, since the DataItem type argument is
            // erased, so an element type mismatch would surface later.
            val pagingData = value as PagingData<DataItem>
            FormsViewModel.insertEmptyHeader(pagingData)
        }
        6 -> {
            val text = value as String
            // Kinds 6 to 10 route editor configuration, inline image and content results or errors
            // to the matching logging helper.
            FroalaEditorKt.logConfigurationResult(text)
        }
        7 -> {
            val throwable = value as Throwable
            FroalaEditorKt.logConfigurationError(throwable)
        }
        8 -> {
            val throwable = value as Throwable
            FroalaEditorKt.logInlineImageError(throwable)
        }
        9 -> {
            val text = value as String
            FroalaEditorKt.logContentResult(text)
        }
        10 -> {
            val throwable = value as Throwable
            FroalaEditorKt.logContentUpdateError(throwable)
        }
        11 -> {
            val text = value as String
            HtmlTextFieldKt.ignoreHtmlPreviewChange(text)
        }
        12 -> {
            val builder = value as Request.Builder
            ImagePreviewViewModel.headRequest(builder)
        }
        13 -> {
            val source = value as PagingSource<*, *>
            // The star-projected cast accepts a paging source with any key and value types.
            InvalidatingPagingSourceFactory.isSourceInvalid(source)
        }
        14 -> {
            val item = value as MacroActionExtended
            MacroPreviewScreenKt.macroActionKey(item)
        }
        // Kind 15 passes the argument uncast, so no ClassCastException can arise in this branch.
        15 -> MacroPreviewViewModel.transformValue(value)
        16 -> {
            val action = value as NavDrawerContract.Action
            NavDrawerKt.ignoreGlobalAction(action)
        }
        17 -> {
            val action = value as NavDrawerContract.Action
            NavDrawerKt.ignoreAction(action)
        }
        18 -> {
            val action = value as NavDrawerContract.Action
            NavDrawerKt.ignoreMyWorkAction(action)
        }
        19 -> {
            val action = value as NavDrawerContract.Action
            NavDrawerKt.ignorePrivateAction(action)
        }
        20 -> {
            val action = value as NavDrawerContract.Action
            NavDrawerKt.ignoreQueueAction(action)
        }
        21 -> {
            val item = value as NavDrawerView
            NavDrawerKt.viewKey(item)
        }
        22 -> {
            val state = value as NavDrawerContract.State
            NavDrawerViewModel.reduceState(state)
        }
        23 -> {
            val priority = value as Priority
            // Kinds 23 to 27 cover priority and queue pickers, each forwarding the cast value to
            // its own helper.
            PriorityTextFieldKt.ignorePriorityChange(priority)
        }
        24 -> {
            val priority = value as Priority
            PriorityTextFieldKt.ignorePriorityPreview(priority)
        }
        25 -> {
            val queue = value as Queue
            QueuePickerKt.noopQueueCallback(queue)
        }
        26 -> {
            val queue = value as Queue
            QueuePickerKt.checkMenuItemPreviewQueue(queue)
        }
        27 -> {
            val queue = value as Queue
            QueueTextFieldKt.noopQueueChange(queue)
        }
        28 -> {
            val player = value as MediaPlayer
            // Kind 28 pauses the player and the else branch stops it; both leave the MediaPlayer
            // handling to RecordPlayer.
            RecordPlayer.pausePlayer(player)
        }
        else -> {
            val player = value as MediaPlayer
            RecordPlayer.stopPlayer(player)
        }
    }
}
