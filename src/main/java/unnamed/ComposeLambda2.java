/*
 * Wraps one of four composable content calls as a two-argument Kotlin function, so the Compose
 * runtime can later invoke it with a Composer and an Integer. A constructor stores the screen
 * state, the colors or snackbar host, two callbacks, a changed-flags value and a kind selector.
 * invoke then switches on kind and forwards the stored values plus its own two arguments to the
 * matching content function, returning that function's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationContract;
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationScreenKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.NoteColors;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.NoteItemKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.NoteState;
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewContract;
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewScreenKt;
import com.brarotro.conversations.sdk.ui.compose.ImmutableHolder;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 implements Function2 {
    /**
     * Selects the target in invoke: 0 is conversation creation content, 1 is macro preview
     * content, 2 is note content, and any other value is note attachment content.
     */
    public final int kind;
    public final Object state;
    /**
     * Holds a BepoSnackbarHostState for kinds 0 and 1 and NoteColors for the others; invoke casts
     * it to match, so an object of the wrong type throws ClassCastException.
     */
    public final Object colorsOrSnackbar;
    public final Function firstCallback;
    public final Function secondCallback;
    public final int changedFlags;

    /**
     * Always builds kind 3. The secondCallback parameter comes before firstCallback here, and
     * invoke also passes secondCallback first for this kind, so updateNoteAttachment receives the
     * callbacks in constructor order.
     */
    public ComposeLambda2(ImmutableHolder holder, NoteColors noteColors, Function0 secondCallback, Function0 firstCallback, int changedFlags) {
        this.kind = 3;
        this.state = holder;
        this.colorsOrSnackbar = noteColors;
        this.secondCallback = secondCallback;
        this.firstCallback = firstCallback;
        this.changedFlags = changedFlags;
    }

    /**
     * General constructor: i2 picks the kind, and the caller must pass objects whose types match
     * what invoke casts for that kind.
     */
    public ComposeLambda2(Object obj, Object obj2, Function1 function1, Function function, int i, int i2) {
        this.kind = i2;
        this.state = obj;
        this.colorsOrSnackbar = obj2;
        this.firstCallback = function1;
        this.secondCallback = function;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // For every kind, obj is cast to Composer and obj2 to Integer before being forwarded.
        switch (this.kind) {
            case 0:
                return CreateConversationScreenKt.invokeCreateConversationContent((CreateConversationContract.State) this.state, (BepoSnackbarHostState) this.colorsOrSnackbar, (Function1) this.firstCallback, (Function0) this.secondCallback, this.changedFlags, (Composer) obj, (Integer) obj2);
            case 1:
                return MacroPreviewScreenKt.relayMacroPreviewContent((MacroPreviewContract.State) this.state, (BepoSnackbarHostState) this.colorsOrSnackbar, (Function1) this.firstCallback, (Function0) this.secondCallback, this.changedFlags, (Composer) obj, (Integer) obj2);
            case 2:
                return NoteItemKt.updateNoteContent((NoteState) this.state, (NoteColors) this.colorsOrSnackbar, (Function1) this.firstCallback, (Function1) this.secondCallback, this.changedFlags, (Composer) obj, (Integer) obj2);
            default:
                return NoteItemKt.updateNoteAttachment((ImmutableHolder) this.state, (NoteColors) this.colorsOrSnackbar, (Function0) this.secondCallback, (Function0) this.firstCallback, this.changedFlags, (Composer) obj, (Integer) obj2);
        }
    }
}
