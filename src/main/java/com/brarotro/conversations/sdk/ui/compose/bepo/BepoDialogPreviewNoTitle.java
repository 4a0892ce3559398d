/*
 * Previews a sample dialog with no title, but with placeholder body text and two action labels.
 * Like the other dialog previews, it is a stateless singleton body that either emits BepoDialog or
 * skips.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: BepoDialog.kt */
public final class BepoDialogPreviewNoTitle implements Function2 {
    public static final BepoDialogPreviewNoTitle INSTANCE = new BepoDialogPreviewNoTitle();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2042294999, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ComposableSingletons$BepoDialogKt.lambda-3.<anonymous> (BepoDialog.kt:159)");
            }
            // A null first argument drops the title, while "Confirm" and "Dismiss" fill the third
            // and fourth slots. The seventh argument stays false, unlike in the with-actions
            // preview.
            BepoDialogKt.BepoDialog(null, "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam", "Confirm", "Dismiss", null, null, false, false, false, null, null, null, null, composer, 3510, 0, 8176);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Closes the skipped group so the slot table stays aligned.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
