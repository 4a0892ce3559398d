/*
 * Captures a Modifier and two int flags so a composable can be called again later as a Function2
 * of Composer and int. Kind 0 goes to the search-emails preview helper, and any other kind goes to
 * the TOTP code preview helper.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.search.SearchEmailsScreenKt;
import com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.TotpCodePreviewScreenKt;

import kotlin.jvm.functions.Function2;

public final class SearchEmailsPreviewUpdater implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public SearchEmailsPreviewUpdater(Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // The second argument must be a Number; its int value is passed alongside the captured
        // changed and defaults flags, which stay the same across calls.
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                return SearchEmailsScreenKt.searchEmailsPreviewRecompose(this.modifier, this.changed, this.defaults, composer, intValue);
            default:
                return TotpCodePreviewScreenKt.updateInfoPanel(this.modifier, this.changed, this.defaults, composer, intValue);
        }
    }
}
