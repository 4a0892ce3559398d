/*
 * Zero-argument handler that binds one attachment to a callback, so a no-argument click can still
 * name that attachment; each run returns Unit.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.attachment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AttachmentSelectAction implements Function0 {

    public final Function1 callback;
    public final AttachmentState attachment;

    public AttachmentSelectAction(Function1 function1, AttachmentState attachmentState) {
        this.callback = function1;
        this.attachment = attachmentState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The callback's result is discarded.
        this.callback.invoke(this.attachment);
        return Unit.INSTANCE;
    }
}
