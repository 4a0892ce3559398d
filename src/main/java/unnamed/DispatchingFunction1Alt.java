/*
 * Wraps one Function1 callback and, by kind, routes each invoke argument to one of thirteen static
 * helpers in note, tag-list, chips-field, composer and email-setup code, passing the callback
 * first and the cast argument second, then returning the helper's result.
 */
package unnamed;

import com.brarotro.conversations.app.ui.views.TagsListView;
import com.brarotro.conversations.sdk.models.messages.FileUpload;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.ComposerCallbacks;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.NoteItemKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.ChipsFieldCallbacks;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailSetupCallbacks;
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState;
import com.brarotro.conversations.sdk.ui.compose.SenderPickerItem;

import kotlin.jvm.functions.Function1;

public final class DispatchingFunction1Alt implements Function1 {
    public final int kind;
    /**
     * Handed unchanged to every target helper; this class never calls it itself.
     */
    public final Function1 callback;

    public DispatchingFunction1Alt(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The expected argument type depends on kind: FileUpload for 0; String for 1, 2, 4, 5, 6
        // and 10; ChipsTextFieldState for 3, 9, 11 and the default; SenderPickerItem.Value for 7;
        // Boolean for 8. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                return NoteItemKt.onClearAttachment(this.callback, (FileUpload) obj);
            case 1:
                return TagsListView.onTagClose(this.callback, (String) obj);
            case 2:
                return TagsListView.onTagClick(this.callback, (String) obj);
            case 3:
                return ChipsFieldCallbacks.onValueChanged(this.callback, (ChipsTextFieldState) obj);
            case 4:
                return ComposerCallbacks.onUpdateContent(this.callback, (String) obj);
            case 5:
                return ComposerCallbacks.onAddInlineImage(this.callback, (String) obj);
            case 6:
                return ComposerCallbacks.onRemoveInlineImage(this.callback, (String) obj);
            case 7:
                return EmailSetupCallbacks.onFromSelected(this.callback, (SenderPickerItem.Value) obj);
            case 8:
                // Unboxing to a primitive means a null obj throws NullPointerException here.
                boolean booleanValue = (Boolean) obj;
                return EmailSetupCallbacks.onFromFocusChanged(this.callback, booleanValue);
            case 9:
                return EmailSetupCallbacks.onToValueChange(this.callback, (ChipsTextFieldState) obj);
            case 10:
                return EmailSetupCallbacks.onSubjectUpdate(this.callback, (String) obj);
            case 11:
                return EmailSetupCallbacks.onCcValueChange(this.callback, (ChipsTextFieldState) obj);
            // Every kind above 11, and any negative kind, routes to the BCC handler.
            default:
                return EmailSetupCallbacks.onBccValueChange(this.callback, (ChipsTextFieldState) obj);
        }
    }
}
