/*
 * Previews a toast text button whose click handler is created once and then kept by the composer.
 * Compose calls the Object bridge, which unpacks its arguments and runs the static body. The body
 * remembers the handler, then hands it and a shared content lambda to TextButton.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.ToastButtonClickHandler;

/* compiled from: BepoToast.kt */
public final class BepoToastTextButtonPreview implements Function2 {
    /**
     * It holds no state, so one instance serves every use.
     */
    public static final BepoToastTextButtonPreview INSTANCE = new BepoToastTextButtonPreview();

    /**
     * Static because it reads no instance state. It is skipped when the low two bits of changed
     * are 2 and the composer may skip.
     */
    public static void invoke(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(836928426, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ComposableSingletons$BepoToastKt.lambda-8.<anonymous> (BepoToast.kt:184)");
            }
            // The replace group scopes the remembered slot. It must be closed by endReplaceGroup
            // before TextButton emits anything.
            composer.startReplaceGroup(950546554);
            Object remembered = composer.rememberedValue();
            // Empty means nothing has been stored yet, so the handler is created and saved. Later
            // recompositions get the same instance back, and TextButton sees an unchanged onClick.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new ToastButtonClickHandler(24);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            // The button content comes from the toast file's shared singleton lambdas rather than
            // being built here.
            ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, ComposableSingletons$BepoToastKt.INSTANCE.getLambda_7$sdkUi_2_8_0_2_8_0__googleRelease(), composer, 805306374, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The casts throw if anything other than a Composer and a Number is passed.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    // Click handler of the preview button; does nothing.
    public static final Unit onClick() {
        return Unit.INSTANCE;
    }
}
