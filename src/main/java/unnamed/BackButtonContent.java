/*
 * Renders the navigation back button as a Compose content lambda, passing it the stored onBack
 * callback. It skips rendering when Compose reports unchanged input, and brackets the call with
 * trace events only while tracing is active.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackButtonContent implements Function2 {
    public final Function0 onBack;

    public BackButtonContent(Function0 function0) {
        this.onBack = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed = ((Number) changedArg).intValue();
        // The low two bits of $changed equal 2 when nothing changed; only then, and only if the
        // composer allows skipping, is the previous output reused.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2017809018, $changed, -1, "com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationContent.<anonymous>.<anonymous> (CreateEmailConversationScreen.kt:118)");
            }
            // The trailing 1 is the default mask, so the first parameter takes its default value.
            BepoButton.Nav.INSTANCE.Back(null, this.onBack, $composer, BepoButton.Nav.$stable << 6, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
