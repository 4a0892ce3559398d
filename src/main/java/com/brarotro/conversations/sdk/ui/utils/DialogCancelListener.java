/*
 * Turns dialog cancellation into a false answer for a suspended coroutine, so dismissing the
 * dialog ends the wait as a decline.
 */
package com.brarotro.conversations.sdk.ui.utils;

import android.content.DialogInterface;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Resumes the waiting continuation with {@code false} when the dialog is cancelled.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final CancellableContinuation continuation;

    public DialogCancelListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // A continuation that was already resumed, for example by a button click just before the
        // cancel, is left alone, since resuming it again would throw.
        if (continuation.isActive()) {
            continuation.resumeWith(Result.constructor_impl(false));
        }
    }
}
