/*
 * Draws a snackbar's contents as a toast. It passes the message from the snackbar data's visuals,
 * the toast type, and first and second actions derived from the same data to the toast content
 * composable.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BepoSnackbarContent implements Function2 {
    /**
     * The snackbar data and toast type are fixed at construction and read again on every
     * composition.
     */
    public final BepoSnackbarData data;
    public final ToastType type;

    public BepoSnackbarContent(BepoSnackbarData bepoSnackbarData, ToastType toastType) {
        this.data = bepoSnackbarData;
        this.type = toastType;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the two low flag bits equal 2 and the composer is skipping, nothing is redrawn and
        // control jumps to the group end.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1057127255, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbar.<anonymous> (BepoSnackbar.kt:59)");
        }
        BepoToastKt.BepoToastContent(this.data.getVisuals().getMessage(), this.type, null, BepoSnackbarKt.firstAction(this.data), BepoSnackbarKt.secondAction(this.data), composer, 0, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
