/*
 * Renders a fixed sample dialog with a title, a body text and two button labels, leaving every
 * later argument null or false. The Object overload casts its arguments, forwards them to the
 * typed overload and returns Unit.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BepoDialogPreviewContent implements Function2 {
    public static final BepoDialogPreviewContent Instance = new BepoDialogPreviewContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped when the composer allows it and the low two flag bits equal 2. For
        // example, changed = 2 gives 2 & 3 = 2, and a skipping composer jumps straight to the
        // group end.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-437482809, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ComposableSingletons$BepoDialogKt.lambda-1.<anonymous> (BepoDialog.kt:132)");
        }
        BepoDialogKt.BepoDialog("Title", "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam", "Confirm", "Dismiss", null, null, false, false, false, null, null, null, null, composer, 3510, 0, 8176);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
