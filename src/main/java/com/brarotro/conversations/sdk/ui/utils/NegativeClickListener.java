/*
 * Turns a dialog button click into a false answer for a suspended coroutine. This is the decline
 * counterpart of the confirm listener, which resumes with true.
 */
package com.brarotro.conversations.sdk.ui.utils;

import android.content.DialogInterface;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Resumes the waiting continuation with {@code false} when the dialog button is clicked.
 */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final CancellableContinuation continuation;

    public NegativeClickListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A click after the continuation was cancelled or already resumed is ignored, because
        // resuming it again would throw.
        if (continuation.isActive()) {
            continuation.resumeWith(Result.constructor_impl(false));
        }
    }
}
