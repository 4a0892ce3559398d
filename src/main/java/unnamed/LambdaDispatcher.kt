/*
 * Implements one Function1 class whose selector chooses how invoke handles its argument. In each
 * branch, the two captured values and the argument are cast to fixed types and passed to a single
 * handler. Selector 0 builds navigation drawer sections and 7 writes a preference. Values 1 to 6
 * and 8 to 12 call named helpers, and every other value falls through to the snackbar handler.
 * Each branch expects first and second to hold particular types, and a mismatch fails with
 * ClassCastException only when invoke runs.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.google.accompanist.permissions.PermissionState
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerContract
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.globalViews
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.myWork
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.privateViews
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.queueViews
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.composables.notifyScanResult
import com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.TotpCodePreviewContract
import com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.TotpCodePreviewViewModel
import com.brarotro.conversations.sdk.models.messages.FileUpload
import com.brarotro.conversations.sdk.ui.chat.ChatView
import com.brarotro.conversations.sdk.ui.chat.FileDownloadTask
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerContentLambda
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerContentState
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.downloadUploadWithPermission
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.notifyAttachmentSelected
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.onAttachmentItemSelected
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.onDownloadPermissionResult
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupViewModel
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailType
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.dispatchChipsUpdate
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.UploadInlineImageAction
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailComposerBottomSheetAction
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldDropdown
import com.brarotro.conversations.sdk.ui.compose.FroalaInlineImage
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarResult
import com.brarotro.conversations.sdk.ui.compose.bepo.ShowSnackbarCoroutine
import com.journeyapps.barcodescanner.BarcodeResult
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * first and second are untyped, and their meaning depends entirely on selector.
 */
public class LambdaDispatcher(
    val first: Any?,
    val second: Any?,
    val selector: Int,
) : Function1<Any?, Any?> {

    /**
     * Swaps the arguments, so the function is stored in second and the value in first; for example
     * (f, upload, 1) gives first=upload and second=f. Kotlin picks this overload whenever the
     * first argument is statically a Function1.
     */
    constructor(function: Function1<*, *>, value: Any?, selector: Int) : this(value, function, selector)

    override fun invoke(value: Any?): Any? {
        // The value of the chosen branch is returned, which is Unit for branches whose handler
        // returns nothing.
        return when (selector) {
            0 -> {
                // Calls four section builders on the same scope with a shared state and dispatch,
                // always in this order; reordering the calls changes the order of the sections.
                val scope = value as LazyListScope
                val state = first as NavDrawerContract.State
                val dispatch = second as (NavDrawerContract.Action) -> Unit

                scope.myWork(state, dispatch)
                scope.globalViews(state, dispatch)
                scope.privateViews(state, dispatch)
                scope.queueViews(state, dispatch)
            }
            1 -> {
                // Branch 1 takes a single upload in first, while branch 2 takes a list of uploads.
                notifyAttachmentSelected(second as (FileUpload) -> Unit, first as FileUpload, value as FileUpload)
            }
            2 -> {
                onAttachmentItemSelected(second as (FileUpload) -> Unit, first as ArrayList<FileUpload>, value as FileUpload)
            }
            3 -> {
                // Branches 3 and 4 both use a Context but read it from different slots, first here
                // and second in branch 4.
                onDownloadPermissionResult(first as Context, second as MutableState<Boolean>, value as Boolean)
            }
            4 -> {
                downloadUploadWithPermission(first as PermissionState, second as Context, value as FileUpload)
            }
            5 -> {
                notifyScanResult(second as (String) -> Unit, first as HapticFeedback, value as BarcodeResult)
            }
            6 -> {
                dispatchChipsUpdate(first as SearchEmailType, second as EmailMessageSetupViewModel, value as ChipsTextFieldState)
            }
            7 -> {
                // The caller owns the editor and must commit or apply it; the key is cast to
                // String, so a holder with a non-String key throws.
                val editor = value as SharedPreferences.Editor
                val holder = first as PreferenceKeyHolder
                val id = second as String

                editor.putString(holder.key as String, id)
                // Returns Unit explicitly so the result is not the Editor that putString returns.
                Unit
            }
            8 -> {
                // Branches 8 and 11 receive the current contract state as the argument and return
                // whatever their handler computes from it.
                TotpCodePreviewViewModel.withFetchedTotp(
                    first as TotpCodePreviewViewModel,
                    second as String,
                    value as TotpCodePreviewContract.State,
                )
            }
            9 -> {
                FileDownloadTask.addAuthCookieToRequest(
                    first as String,
                    second as ChatView,
                    value as DownloadManager.Request,
                )
            }
            10 -> {
                DestinationTextFieldDropdown.onKeyboardDone(
                    first as FocusManager,
                    second as MutableState<Boolean>,
                    value as KeyboardActionScope,
                )
            }
            11 -> {
                UploadInlineImageAction.stateWithInlineImage(
                    first as EmailMessageSharedViewModel,
                    second as FroalaInlineImage,
                    value as EmailMessageSharedContract.State,
                )
            }
            12 -> {
                EmailComposerContentLambda.dispatchBottomSheetAction(
                    first as EmailComposerContentState,
                    second as (Int) -> String,
                    value as EmailComposerBottomSheetAction,
                )
            }
            else -> {
                // Every selector outside 0 to 12, negatives included, reaches this branch.
                ShowSnackbarCoroutine.storeResultAndDismiss(
                    first as Ref.ObjectRef<BepoSnackbarResult>,
                    second as BepoSnackbarHostState,
                    value as BepoSnackbarResult,
                )
            }
        }
    }
}
