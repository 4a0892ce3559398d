/*
 * Holds a fixed set of text-field settings and callbacks and replays them through a two-argument
 * function interface. Each invoke passes every stored field, in constructor order, to
 * ChipsTextFieldKt.b along with the Composer and Integer received as p1 and p2. The fields are
 * final, so repeated invocations forward the same values and only the two call arguments change.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldKt;
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChipsTextFieldLambda implements Function2 {
    public final ChipsTextFieldState state;
    public final boolean enabled;
    public final boolean singleLine;
    public final Function1 onValueChange;
    public final Function1 onSubmit;
    public final Modifier modifier;
    public final String hint;
    public final FocusRequester focusRequester;
    public final int maxLines;
    public final MutableInteractionSource interactionSource;
    public final TextFieldColors colors;
    /**
     * Passed through untouched together with changedFlags2 and defaultFlags; this class never
     * reads or alters any of the three.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * Argument order matters: function1 becomes onValueChange and function12 becomes onSubmit, so
     * swapping them at a call site swaps the callbacks.
     */
    public ChipsTextFieldLambda(ChipsTextFieldState state, boolean enabled, boolean singleLine, Function1 function1, Function1 function12, Modifier modifier, String hint, FocusRequester focusRequester, int maxLines, MutableInteractionSource mutableInteractionSource, TextFieldColors colors, int changedFlags, int changedFlags2, int defaultFlags) {
        this.state = state;
        this.enabled = enabled;
        this.singleLine = singleLine;
        onValueChange = function1;
        onSubmit = function12;
        this.modifier = modifier;
        this.hint = hint;
        this.focusRequester = focusRequester;
        this.maxLines = maxLines;
        interactionSource = mutableInteractionSource;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 and p2 are cast without checks, so a caller passing any other types gets
        // ClassCastException.
        return ChipsTextFieldKt.b(state, enabled, singleLine, onValueChange, onSubmit, modifier, hint, focusRequester, maxLines, interactionSource, colors, changedFlags, changedFlags2, defaultFlags, (Composer) p1, (Integer) p2);
    }
}
