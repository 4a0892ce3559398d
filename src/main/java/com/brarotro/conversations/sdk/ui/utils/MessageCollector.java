/*
 * Hands the string a ValueCallback receives to a suspended coroutine, so code can wait for a
 * callback-style result.
 */
package com.brarotro.conversations.sdk.ui.utils;

import android.webkit.ValueCallback;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Resumes the waiting continuation with the received string value while it is still active.
 */
public final class MessageCollector implements ValueCallback {
    public final CancellableContinuation continuation;

    public MessageCollector(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onReceiveValue(Object message) {
        // The cast runs before the active check, so a non-String value throws ClassCastException
        // even when nobody is waiting. A null value passes through and is delivered as null.
        String msg = (String) message;
        // Values that arrive after the continuation was cancelled or already resumed are dropped,
        // because a second resume would throw.
        if (continuation.isActive()) {
            continuation.resumeWith(Result.constructor_impl(msg));
        }
    }
}
