/*
 * Renders a 24 dp conversation status icon in the SOLVED state as a stateless composable lambda,
 * shared through a single INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.brarotro.conversations.app.ui.compose.composables.ConversationStatusIconKt;
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusIconPreviewLambda implements Function2 {
    public static final StatusIconPreviewLambda INSTANCE = new StatusIconPreviewLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        // When the low two bits of the change flags equal 2 and the composer allows skipping, the
        // body is skipped and the previous output kept.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Trace events are emitted only while tracing is active, and the end call mirrors the
            // start call so the pair stays balanced.
            if ((ComposerKt.isTraceInProgress())) {
                ComposerKt.traceEventStart(-1598149583, $changed, -1, "com.brarotro.conversations.app.ui.compose.composables.ComposableSingletons$ClickableTextFieldKt.lambda-1.<anonymous> (ClickableTextField.kt:73)");
            }
            ConversationStatusIconKt.ConversationStatusIcon(SizeKt.size_3ABfNKs(Modifier.Companion, 24.0f), ConversationStatus.SOLVED, $composer, 54, 0);
            if ((ComposerKt.isTraceInProgress())) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned from both branches, as a composable body typed as Function2 must return
        // a value.
        return Unit.INSTANCE;
    }
}
