/*
 * Renders a tertiary BepoButton for a snackbar's second action. It pairs label with a click
 * callback built from snackbarData. The Object bridge unpacks its arguments and calls the typed
 * body. That body remembers the callback keyed on snackbarData, then hands it and the label to
 * BepoButton.INSTANCE.Tertiary. performSecondAction is a static helper that runs the data's second
 * action and returns Unit.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.SnackbarActionCallback;

/* compiled from: BepoSnackbar.kt */
public final class SecondActionSnackbarButton implements Function2 {
    /**
     * Text shown on the button, read on each composition that is not skipped.
     */
    public final String label;
    /**
     * The data the click callback is built from. When it changes, the callback is rebuilt on the
     * next composition.
     */
    public final BepoSnackbarData snackbarData;

    public SecondActionSnackbarButton(String label, BepoSnackbarData snackbarData) {
        this.label = label;
        this.snackbarData = snackbarData;
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1173762403, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.secondAction.<anonymous>.<anonymous> (BepoSnackbar.kt:92)");
            }
            BepoButton bepoButton = BepoButton.INSTANCE;
            composer.startReplaceGroup(1464367062);
            // composer.changed records snackbarData and reports whether it differs from the
            // previous pass. It must run on every pass before rememberedValue, so the slot reads
            // stay in order.
            boolean snackbarDataChanged = composer.changed(this.snackbarData);
            BepoSnackbarData snackbarData = this.snackbarData;
            Object remembered = composer.rememberedValue();
            // The callback is created on first composition, or when snackbarData changed.
            // Otherwise the stored instance is reused and the button receives the same onClick.
            if (snackbarDataChanged || remembered == Composer.Companion.getEmpty()) {
                // The callback is built from snackbarData and 1, where the first-action button
                // passes 0.
                remembered = new SnackbarActionCallback(snackbarData, 1);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            // Apart from the label and the remembered callback, every Tertiary parameter is left
            // null or false.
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
     * Calls performSecondAction on data, which must not be null. It returns Unit so the method can
     * stand in as a lambda body.
     */
    public static final Unit performSecondAction(BepoSnackbarData data) {
        data.performSecondAction();
        return Unit.INSTANCE;
    }
}
