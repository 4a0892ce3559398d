/*
 * Zero-argument handler that, when run, wraps the captured attachment in a RemoveAttachment action
 * and sends it to the captured onAction function; it returns Unit.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer;

import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RemoveAttachmentAction implements Function0<Unit> {

    public final Function1 onAction;
    public final AttachmentState attachment;

    public RemoveAttachmentAction(Function1 function1, AttachmentState attachmentState) {
        this.onAction = function1;
        this.attachment = attachmentState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // A new action object is built on every call, so each run sends a fresh action for the
        // same attachment.
        this.onAction.invoke(new EmailMessageSharedContract.Action.RemoveAttachment(this.attachment));
        return Unit.INSTANCE;
    }
}
