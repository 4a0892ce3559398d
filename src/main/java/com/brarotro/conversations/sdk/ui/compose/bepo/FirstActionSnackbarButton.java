/*
 * Renders a tertiary BepoButton showing label, whose click runs through a callback built from
 * snackbarData. Compose calls the Object bridge, which delegates to the typed invoke. That body
 * remembers the callback keyed on snackbarData and passes it, with the label, to
 * BepoButton.INSTANCE.Tertiary. performAction is a static helper that runs the data's action and
 * returns Unit.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.SnackbarActionCallback;

/* compiled from: BepoSnackbar.kt */
public final class FirstActionSnackbarButton implements Function2 {
    /**
     * Button text, read on each composition that is not skipped.
     */
    public final String label;
    /**
     * Source of the click action. Replacing it with a different value rebuilds the remembered
     * callback on the next composition.
     */
    public final BepoSnackbarData snackbarData;

    public FirstActionSnackbarButton(String label, BepoSnackbarData snackbarData) {
        this.label = label;
        this.snackbarData = snackbarData;
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped only when the low two bits of changed are 2 and the composer may
        // skip.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-379597843, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.firstAction.<anonymous>.<anonymous> (BepoSnackbar.kt:79)");
            }
            BepoButton bepoButton = BepoButton.INSTANCE;
            composer.startReplaceGroup(-1245057188);
            // composer.changed stores snackbarData in the slot table and reports true when it
            // differs from the value stored last time. It runs on every pass, before the
            // remembered read, so the slots stay in order.
            boolean snackbarDataChanged = composer.changed(this.snackbarData);
            BepoSnackbarData snackbarData = this.snackbarData;
            Object remembered = composer.rememberedValue();
            // A new callback is built on first composition or when snackbarData changed. Otherwise
            // the stored one is reused, so the button keeps a stable onClick.
            if (snackbarDataChanged || remembered == Composer.Companion.getEmpty()) {
                // The callback is built from snackbarData and 0. The second-action button passes 1
                // in this position.
                remembered = new SnackbarActionCallback(snackbarData, 0);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            // Only the label and the remembered callback are set. Every other Tertiary parameter
            // is left null or false.
            bepoButton.Tertiary(this.label, null, false, false, false, false, false, null, null, null, (Function0) remembered, composer, 0, 48, 1022);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Calls performAction on data, which must not be null, and returns Unit so the method can
     * serve as a lambda body.
     */
    public static final Unit performAction(BepoSnackbarData data) {
        data.performAction();
        return Unit.INSTANCE;
    }
}
