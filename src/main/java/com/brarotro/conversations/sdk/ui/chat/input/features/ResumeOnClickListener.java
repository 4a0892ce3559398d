/*
 * Dialog click listener that resumes the stored continuation with the clicked button or item index
 * as a boxed Integer.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features;

import android.content.DialogInterface;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class ResumeOnClickListener implements DialogInterface.OnClickListener {
    public final Continuation continuation;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Continuation continuation = this.continuation;
        Integer boxInt = i;
        // Android passes negative constants for dialog buttons, e.g. BUTTON_POSITIVE is -1. A
        // SafeContinuation rejects any second resume with IllegalStateException.
        continuation.resumeWith(Result.constructor_impl(boxInt));
    }

    public ResumeOnClickListener(SafeContinuation continuation2) {
        this.continuation = continuation2;
    }
}
