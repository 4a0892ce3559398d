/*
 * Draws the priority icon as a Compose lambda. It loads the stored drawable resource as a painter
 * and shows it in an Image whose content description is the localized priority string.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriorityIconComposable implements Function2 {
    public final int $iconRes;

    public PriorityIconComposable(int i) {
        this.$iconRes = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        // The body is skipped via skipToGroupEnd only when the low two bits of the changed mask
        // equal 2 and the composer reports that skipping is allowed; otherwise the image is
        // emitted.
        if ((intValue & 3) != 2 || !composer2.getSkipping()) {
            // Trace start and end are both guarded by the same check, so each started trace event
            // is closed after the image call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(274108765, intValue, -1, "com.brarotro.conversations.app.ui.compose.composables.PriorityTextField.<anonymous>.<anonymous> (PriorityTextField.kt:62)");
            }
            ImageKt.Image(PainterResources_androidKt.painterResource(this.$iconRes, composer2, 0), StringResources_androidKt.stringResource(com.brarotro.conversations.common.R.string.priority, composer2, 0), null, null, null, 0.0f, null, composer2, 0, 124);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
