/*
 * Renders an icon from a drawable resource id, with a content description. Both values are fixed
 * when the instance is built. Unlike the singleton bodies this one carries state, so each instance
 * draws its own icon through the usual skip-or-emit structure.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: BepoButton.kt */
public final class BepoButtonIcon implements Function2 {
    /**
     * Passed straight to Icon. A null value leaves the icon without an accessibility label.
     */
    public final String contentDescription;
    /**
     * Resolved through painterResource on each composition that is not skipped.
     */
    public final int iconResId;

    public BepoButtonIcon(int iconResId, String contentDescription) {
        this.iconResId = iconResId;
        this.contentDescription = contentDescription;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits of changed are 2 and skipping is allowed.
        // Both fields are final, so a skipped pass cannot miss a change within the same instance.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1059684811, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton.Icon.<anonymous> (BepoButton.kt:257)");
            }
            // painterResource is called inside the composition, so the resource is looked up
            // through the current composer. The tint slot is passed as 0L.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(this.iconResId, composer, 0), this.contentDescription, null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
