/*
 * Recomposes one of two composables for Compose. Kind 0 re-invokes the app theme; any other kind
 * re-invokes the token input bottom sheet. Each call receives the stored changed value, the
 * current composer, the int from the second argument and the stored content lambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.composables.TokenInputBottomSheetKt;
import com.brarotro.conversations.app.ui.compose.theme.ConversationsMobileThemeKt;

import kotlin.jvm.functions.Function2;

public final class TokenInputBottomSheetUpdater implements Function2 {
    /**
     * Passed unchanged as the first argument to whichever composable is chosen.
     */
    public final int changed;
    public final int kind;
    public final Function2 updater;

    public TokenInputBottomSheetUpdater(int i, int i2, Function2 function2) {
        this.kind = i2;
        this.updater = function2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        // The second argument must be an Integer; anything else throws ClassCastException, and
        // null throws when unboxed.
        Integer num = (Integer) changedArg;
        switch (i) {
            case 0:
                return ConversationsMobileThemeKt.composeConversationsMobileTheme(this.changed, composer, num.intValue(), this.updater);
            default:
                Function2 content = this.updater;
                return TokenInputBottomSheetKt.composeTokenInputBottomSheet(this.changed, composer, num.intValue(), content);
        }
    }
}
