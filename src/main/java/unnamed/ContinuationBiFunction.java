/*
 * Bridges a (result, error) completion callback to a Kotlin coroutine continuation. A null error
 * resumes with the result; otherwise the continuation resumes with a failure, after any
 * CompletionException wrapper is unwrapped to its cause. When the continuation is null, apply
 * resumes nothing but still returns Unit.
 */
package unnamed;

import j$.util.function.BiFunction$_CC;

import java.util.concurrent.CompletionException;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public final class ContinuationBiFunction implements BiFunction {
    @JvmField
    @Nullable
    public volatile Continuation<Object> cont;

    public final BiFunction andThen(Function function) {
        // Delegates to the desugared library's default andThen so that this function can be
        // composed.
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object result, Object error) {
        Throwable exception = (Throwable) error;
        // The volatile field is read once so that the null check and the resume act on the same
        // continuation.
        Continuation<Object> cont = this.cont;
        if (cont != null) {
            if (exception == null) {
                cont.resumeWith(result);
            } else {
                // Unwrap a CompletionException to its cause when it has one
                CompletionException completionException;
                if (exception instanceof CompletionException) {
                    completionException = (CompletionException) exception;
                } else {
                    completionException = null;
                }
                // For example, a CompletionException wrapping an IOException resumes with the
                // IOException; one with no cause is passed on as is.
                if (completionException != null) {
                    Throwable cause = completionException.getCause();
                    if (cause != null) {
                        exception = cause;
                    }
                }
                cont.resumeWith(ResultKt.createFailure(exception));
            }
        }
        // Unit is returned in every branch, so the return value tells nothing about the outcome.
        return Unit.INSTANCE;
    }
}
