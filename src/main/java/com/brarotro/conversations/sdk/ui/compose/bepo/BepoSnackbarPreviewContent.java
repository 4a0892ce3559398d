/*
 * Renders a snackbar from the held data, fixed to the danger snackbar type, with every remaining
 * argument left at its default. The Object overload adapts it to Function2.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BepoSnackbarPreviewContent implements Function2 {
    /**
     * Data given at construction, passed unchanged to the snackbar on each composition.
     */
    public final BepoSnackbarKt$BepoSnackbarPreview$data$1 data;

    public BepoSnackbarPreviewContent(BepoSnackbarKt$BepoSnackbarPreview$data$1 data) {
        this.data = data;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Flag bits equal to 2 with a skipping composer skip the whole body, so the snackbar is
        // not redrawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1769764199, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarPreview.<anonymous> (BepoSnackbar.kt:131)");
        }
        BepoSnackbarKt.BepoSnackbar_xWeB9_s(this.data, SnackbarType.Danger, null, null, 0L, 0L, 0.0f, composer, 48, 124);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
