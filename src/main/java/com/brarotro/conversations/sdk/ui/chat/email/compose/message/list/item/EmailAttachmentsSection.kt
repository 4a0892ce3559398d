/*
 * Shows an expanded email's HTML body and, when the email has attachments, a list of them with
 * download actions. Both download callbacks first rewrite the shared selectedAttachments list with
 * the attachments chosen. They then pass the permission state and a download lambda to onDownload.
 * The companion functions do the actual downloads through FileDownloader. renderContent is an
 * extension on AnimatedVisibilityScope, so it runs inside an AnimatedVisibility block.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.google.accompanist.permissions.PermissionState
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentsList
import com.brarotro.conversations.sdk.ui.compose.immutable

import kotlin.jvm.internal.Ref

import unnamed.FileDownloader

internal class EmailAttachmentsSection(
    private val emailState: EmailState,
    private val colors: EmailColors,
    private val backgroundColor: Color,
    private val onLinkClick: (String) -> Unit,
    private val selectedAttachments: MutableList<AttachmentState>,
    private val permissionState: PermissionState,
    private val context: Context,
) {
    @Composable
    fun AnimatedVisibilityScope.renderContent() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // onLinkClick is wired to image long-clicks in the body, not to link taps.
            EmailContent(
                html = emailState.content,
                encoding = emailState.charset,
                textColor = colors.text,
                backgroundColor = backgroundColor,
                onImageLongClick = onLinkClick,
            )
            // any() without a predicate is true when there is at least one attachment. With none,
            // only the body is shown.
            if (emailState.attachments.any()) {
                val attachmentsListModifier = Modifier.padding(16.dp)
                // The arguments to AttachmentsList are passed by position, so reordering these
                // lambdas changes which AttachmentsList parameter each one fills.
                emailState.attachments.immutable().let { holder ->
                    AttachmentsList(
                        holder,
                        {
                            // The list is set before onDownload runs, so whatever reads it after
                            // the permission step sees the attachments that were asked for.
                            selectedAttachments.apply { clear(); addAll(emailState.attachments) }
                            // The download-all work is passed as a lambda instead of running here.
                            // It runs only if and when onDownload invokes it.
                            onDownload(permissionState) { downloadAllAttachments(emailState, context) }
                        },
                        { attachment: AttachmentState -> noOpAttachmentClick(attachment) },
                        { attachment: AttachmentState ->
                            selectedAttachments.apply { clear(); add(attachment) }
                            // Here the list is replaced by just this one attachment, so a list
                            // holding three items becomes one, before the single download is
                            // handed to onDownload.
                            onDownload(permissionState) { downloadAttachment(context, attachment) }
                        },
                        { attachment: AttachmentState -> ignoreAttachmentSelection(attachment) },
                        attachmentsListModifier,
                    )
                }
            }
        }
    }

    internal companion object {
        /**
         * Empty handler: clicking an attachment item does nothing. ignoreAttachmentSelection below
         * likewise ignores its argument.
         */
        inline fun noOpAttachmentClick(attachment: AttachmentState) { }

        inline fun ignoreAttachmentSelection(attachment: AttachmentState) { }

        /**
         * Downloads each attachment in list order with one FileDownloader call per item. An empty
         * list does nothing.
         */
        fun downloadAllAttachments(emailState: EmailState, context: Context) {
            emailState.attachments.forEach { attachment -> downloadAttachment(context, attachment) }
        }

        /**
         * Hands the attachment's file URL and file name, together with the context, to
         * FileDownloader.
         */
        fun downloadAttachment(context: Context, attachment: AttachmentState) {
            FileDownloader.download(context, attachment.fileUrl, attachment.fileName)
        }
    }
}
