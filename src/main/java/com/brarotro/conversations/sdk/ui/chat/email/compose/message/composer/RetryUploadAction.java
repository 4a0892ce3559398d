/*
 * Zero-argument handler that sends a RetryUploadAttachment action for the captured attachment to
 * onAction each time it runs.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer;

import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RetryUploadAction implements Function0<Unit> {

    public final Function1 onAction;
    public final AttachmentState attachment;

    public RetryUploadAction(Function1 function1, AttachmentState attachmentState) {
        this.onAction = function1;
        this.attachment = attachmentState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // A new action object is made per call; the attachment is the one captured at
        // construction.
        this.onAction.invoke(new EmailMessageSharedContract.Action.RetryUploadAttachment(this.attachment));
        return Unit.INSTANCE;
    }
}
