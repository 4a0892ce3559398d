/*
 * Turns a dialog button click into the answer of a suspended coroutine. It resumes the stored
 * continuation with true, and keeps no other state.
 */
package com.brarotro.conversations.sdk.ui.utils;

import android.content.DialogInterface;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Resumes the waiting continuation with {@code true} when the dialog button is clicked.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final CancellableContinuation continuation;

    public ConfirmClickListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Resuming twice throws, so a click that arrives after the continuation was cancelled or
        // already resumed is ignored.
        if (continuation.isActive()) {
            // Result.constructor_impl wraps true as a successful Result, so the suspended caller
            // gets the value rather than an exception.
            continuation.resumeWith(Result.constructor_impl(true));
        }
    }
}
