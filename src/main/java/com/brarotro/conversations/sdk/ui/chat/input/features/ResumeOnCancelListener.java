/*
 * Dialog cancel listener that ends a suspended wait by resuming the stored continuation
 * successfully with the value 2.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features;

import android.content.DialogInterface;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class ResumeOnCancelListener implements DialogInterface.OnCancelListener {
    public final Continuation continuation;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Continuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        // A SafeContinuation accepts only one resume; a second callback on it throws
        // IllegalStateException.
        continuation.resumeWith(Result.constructor_impl(2));
    }

    public ResumeOnCancelListener(SafeContinuation continuation2) {
        this.continuation = continuation2;
    }
}
