/*
 * Renders the email composer screen body and turns the user's gestures into ViewAction values sent
 * to a single onAction callback. EmailComposerContentLambda holds the state and callbacks so that
 * its content function can be handed to a scaffold that supplies padding, and it forwards
 * everything to the private EmailComposerContent composable. That composable may first show an
 * actions bottom sheet, then lays out a progress bar, a header row with an exit button, the Froala
 * editor, a horizontal attachment strip and the two add buttons. Nothing is stored here: every
 * value is read from EmailComposerContentState and the attachment list, and every change leaves
 * through onAction or the add and back callbacks.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailHeaderContent
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailComposerBottomSheetAction
import com.brarotro.conversations.sdk.ui.compose.FroalaEditor
import com.brarotro.conversations.sdk.ui.compose.base.ViewAction
import com.brarotro.conversations.sdk.ui.chat.email.model.toHeaderState

import java.util.UUID

/**
 * Draws the attachment icon at 24dp, tinted with colors.bottomActionsColor, for display inside the
 * 40dp attachment IconButton below.
 */
@Composable
private fun AttachmentIcon(colors: EmailComposerColors) {
    Icon(
        modifier = Modifier
            .size(24.dp),
        painter = painterResource(id = R.drawable.cm_sdk_ui_ic_attachment_40),
        tint = colors.bottomActionsColor,
        contentDescription = "Add attachment button icon"
    )
}

/**
 * Same size and tint as AttachmentIcon, but with the inline photo drawable, for the inline image
 * button.
 */
@Composable
private fun ImagePlaceholderIcon(colors: EmailComposerColors) {
    Icon(
        modifier = Modifier
            .size(24.dp),
        painter = painterResource(id = R.drawable.ic_insert_inline_photo),
        tint = colors.bottomActionsColor,
        contentDescription = "Add inline image button icon"
    )
}

/**
 * The composer's scaffold content: header, editor, attachments and the bottom actions.
 */
internal class EmailComposerContentLambda(
    private val state: EmailComposerContentState,
    private val sheetState: SheetState,
    private val onAction: (ViewAction) -> Unit,
    private val onSheetBack: () -> Unit,
    private val attachmentsState: List<AttachmentState>,
    private val colors: EmailComposerColors,
    private val onAddAttachment: () -> Unit,
    private val onAddInlineImage: () -> Unit,
) {
    /**
     * Passes the scaffold padding and the stored values on in positional order, so onSheetBack
     * lands in onBack and attachmentsState in attachments; reordering either parameter list would
     * silently swap arguments of the same type.
     */
    @Composable
    fun content(padding: PaddingValues) = EmailComposerContent(
        padding, state, sheetState, onAction, onSheetBack, attachmentsState, colors, onAddAttachment, onAddInlineImage
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EmailComposerContent(
    padding: PaddingValues,
    contentState: EmailComposerContentState,
    sheetState: SheetState,
    onAction: (ViewAction) -> Unit,
    onBack: () -> Unit,
    attachments: List<AttachmentState>,
    colors: EmailComposerColors,
    onAddAttachment: () -> Unit,
    onAddInlineImage: () -> Unit,
) {
    // The sheet is shown only while the composer state flag is set, and dismissing it dispatches
    // ShowBottomSheet(false) so that the flag is cleared through state rather than hidden locally.
    if (contentState.composer.isBottomSheetVisible) {
        EmailComposerActionsBottomSheet(
            sheetState,
            { onAction(EmailComposerContract.Action.ShowBottomSheet(false)) },
            { action ->
                when (action) {
                    // A plain send passes only the current messageData and asks for no
                    // conversation status change.
                    EmailComposerBottomSheetAction.SEND ->
                        onAction(
                            EmailComposerContract.Action.Send(contentState.shared.messageData)
                        )
                    // Each SEND_AND_* choice becomes SendAndUpdateStatus with a fixed status (OPEN
                    // here, then CLOSED, WAITING and SOLVED below) plus the current messageData.
                    EmailComposerBottomSheetAction.SEND_AND_OPEN ->
                        onAction(
                            EmailComposerContract.Action.SendAndUpdateStatus(
                                ConversationStatus.OPEN,
                                contentState.shared.messageData
                            )
                        )
                    // Unlike the send actions, saving a draft carries both messageData and
                    // entryMessageData.
                    EmailComposerBottomSheetAction.SAVE_DRAFT ->
                        onAction(
                            EmailComposerContract.Action.SaveDraft(
                                contentState.shared.messageData,
                                contentState.shared.entryMessageData
                            )
                        )
                    EmailComposerBottomSheetAction.SEND_AND_CLOSE ->
                        onAction(
                            EmailComposerContract.Action.SendAndUpdateStatus(
                                ConversationStatus.CLOSED,
                                contentState.shared.messageData
                            )
                        )

                    EmailComposerBottomSheetAction.SEND_AND_MARK_AS_WAITING ->
                        onAction(
                            EmailComposerContract.Action.SendAndUpdateStatus(
                                ConversationStatus.WAITING,
                                contentState.shared.messageData
                            )
                        )
                    EmailComposerBottomSheetAction.SEND_AND_SOLVE -> {
                        onAction(
                            EmailComposerContract.Action.SendAndUpdateStatus(
                                ConversationStatus.SOLVED,
                                contentState.shared.messageData
                            )
                        )
                    }
                }
            }
        )
    }
    // The scaffold padding is applied before imePadding, so when the keyboard opens the bottom
    // buttons are pushed above it.
    Column(
        modifier = Modifier
            .padding(padding)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One bar covers two separate loads: the bar shows if either an inline image upload or the
        // entry message data request is running.
        if (contentState.shared.isInlineImageUploadInProgress || contentState.shared.isEntryMessageDataRequestInProgress) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        Row(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The header is rebuilt from messageData on each composition; the weight(1f) below
            // gives it all the row width that the 24dp exit button leaves.
            val headerState = contentState.shared.messageData.toHeaderState()
            EmailHeaderContent(
                Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                headerState
            )
            // Exit calls onBack directly rather than dispatching an action through onAction.
            IconButton(
                onClick = { onBack() },
                modifier = Modifier.size(24.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_exit_to_app),
                    contentDescription = "Exit apply button"
                )
            }
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
        )
        // The weight(1f) gives the editor all the vertical space left after the header, the
        // divider and the bottom column.
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // Null content is passed as an empty string; the three callbacks map editor events to
            // shared contract actions for content updates and for inline images added or removed.
            FroalaEditor(
                    Modifier.fillMaxSize(),
                    contentState.composer.languageId,
                    contentState.shared.messageData.content ?: "",
                    contentState.shared.toAddInlineImage,
                    {
                        onAction(EmailMessageSharedContract.Action.UpdateContent(it))
                    },
                    {
                        onAction(EmailMessageSharedContract.Action.InlineImageAdded(it))
                    },
                    {
                        onAction(EmailMessageSharedContract.Action.InlineImageRemoved(it))
                    }
            )
        }
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // With 5 attachments the list starts at index 4, the last one; with none, maxOf turns
            // -1 into 0. spacedBy with Alignment.End keeps 8dp gaps and packs the items to the
            // right when they do not fill the row.
            LazyRow(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    ),
                // A fresh state on each composition, positioned at the last attachment
                state = LazyListState(maxOf(0, attachments.size - 1)),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            ) {
                // The item builder receives onAction, so gestures on single attachments go through
                // the same action channel as the rest of the screen.
                attachmentItems(attachments, colors, onAction)
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Adding an attachment is blocked only while the entry message data request is
                // running.
                IconButton(
                    onClick = { onAddAttachment() },
                    modifier = Modifier.size(40.dp),
                    enabled = !contentState.shared.isEntryMessageDataRequestInProgress,
                ) {
                    AttachmentIcon(colors)
                }
                // Inline images are also blocked while an inline upload is running, so a second
                // upload cannot be started while the progress bar is showing for the first.
                IconButton(
                    onClick = { onAddInlineImage() },
                    modifier = Modifier.size(40.dp),
                    enabled = !contentState.shared.isInlineImageUploadInProgress &&
                            !contentState.shared.isEntryMessageDataRequestInProgress
                ) {
                    ImagePlaceholderIcon(colors)
                }
            }
        }
    }
}
