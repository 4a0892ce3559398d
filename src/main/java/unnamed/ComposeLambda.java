/*
 * Adapts a receiver and slot to a Compose function taking a Composer and change flags, choosing
 * one of three composable renderers by a type code fixed at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingScreenKt;
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.NoteColors;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.NoteItemKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda implements Function2 {
    public final Object receiver;
    public final int slot;
    public final int type;

    public ComposeLambda(Object receiver, int slot, int type) {
        this.type = type;
        this.receiver = receiver;
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // p2 must be a non-null Integer, since unboxing null throws NullPointerException.
        int changed = (Integer) p2;
        // Type 0 needs a Function3 receiver, type 1 a Function1, and any other value a NoteColors;
        // a mismatched receiver fails with ClassCastException at the cast.
        switch (this.type) {
            case 0:
                return ConversationHandlingScreenKt.renderCardWrapper((Function3) this.receiver, this.slot, composer, changed);
            case 1:
                return NavDrawerKt.recomposeFooter((Function1) this.receiver, this.slot, composer, changed);
            default:
                return NoteItemKt.updateOnlyVisibleToYouLabel((NoteColors) this.receiver, this.slot, composer, changed);
        }
    }
}
