/*
 * Function2 that captures a macro action, a modifier and two integer arguments. When invoked with
 * a Composer and an int, it calls one of two MacroPreviewScreenKt functions with all six values.
 * kind picks the function: 0 selects relayMacroAction and anything else selects the alternate.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroActionExtended;
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewScreenKt;

import kotlin.jvm.functions.Function2;

public final class MacroPreviewComposable implements Function2 {
    public final int kind;
    public final MacroActionExtended action;
    public final Modifier modifier;
    public final int changed;
    public final int changedExtra;

    /**
     * kind is the last argument, after the two captured ints.
     */
    public MacroPreviewComposable(MacroActionExtended action, Modifier modifier, int changed, int changedExtra, int kind) {
        this.kind = kind;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    /**
     * obj must be a Composer and obj2 a boxed Integer. Otherwise the casts throw
     * ClassCastException, and unboxing a null obj2 throws NullPointerException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer tmp0 = (Composer) obj;
                    int tmp1 = ((Integer) obj2).intValue();
                    return MacroPreviewScreenKt.relayMacroAction(this.action, this.modifier, this.changed, this.changedExtra, tmp0, tmp1);
                }
            default:
                {
                    Composer tmp0 = (Composer) obj;
                    int tmp1 = ((Integer) obj2).intValue();
                    return MacroPreviewScreenKt.relayMacroActionAlternate(this.action, this.modifier, this.changed, this.changedExtra, tmp0, tmp1);
                }
        }
    }

}
