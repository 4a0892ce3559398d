/*
 * Lets one Function2 class stand for thirty preview composable calls. The constructor fixes kind
 * and changedFlags. Each invoke casts its two arguments to a Composer and an Integer and forwards
 * them, with changedFlags placed first, to the single static function that kind selects, and
 * returns that function's result. Kinds 0 through 28 map one to one onto the listed cases, and the
 * default branch takes every other value.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.brarotro.conversations.app.ui.compose.composables.AgentAvatarKt;
import com.brarotro.conversations.app.ui.compose.composables.assignee.AssigneeTextFieldKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentsKt;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoAvatarKt;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButtonKt;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoChipKt;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoDialogKt;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoErrorKt;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoHelperTextKt;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoInitialsKt;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItemKt;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarKt;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoStatusDotKt;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    /**
     * Read on each invoke to choose the target; values 0 to 28 pick a specific case, and anything
     * else, negatives included, goes to the status-dot preview.
     */
    public final int kind;
    /**
     * Forwarded unchanged as the first argument of every target, so all thirty share one flag
     * value per instance.
     */
    public final int changedFlags;

    /**
     * Takes (changedFlags, kind), the reverse of the field order; swapping the two at a call site
     * still compiles but selects a different preview and passes the wrong flags.
     */
    public ComposableDispatcher(int changedFlags, int kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        switch (this.kind) {
            // Kinds 0 and 1 target app-level composables, the agent avatar and the assignee text
            // field; the rest come from the SDK UI packages.
            case 0:
                result = AgentAvatarKt.AgentAvatarPreviewContent(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 1:
                result = AssigneeTextFieldKt.recomposeAssigneeTextFieldPreview(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            // Kinds 2 to 5 are the four AttachmentKt previews in the order plain, loading, error,
            // image; kind 6 is the separate AttachmentsKt preview.
            case 2:
                result = AttachmentKt.recomposeAttachmentPreview(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 3:
                result = AttachmentKt.recomposeAttachmentLoadingPreview(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 4:
                result = AttachmentKt.recomposeAttachmentErrorPreview(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 5:
                result = AttachmentKt.recomposeAttachmentImagePreview(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 6:
                result = AttachmentsKt.recomposeAttachmentsPreview(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 7:
                result = BepoAvatarKt.invokeBepoAvatarPreview(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            // Kinds 8 to 12 are the five BepoButtonKt previews: primary, secondary, tertiary,
            // navigation buttons and icon button.
            case 8:
                result = BepoButtonKt.buttonPrimaryPreviewLambda(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 9:
                result = BepoButtonKt.buttonSecondaryPreviewLambda(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 10:
                result = BepoButtonKt.buttonTertiaryPreviewLambda(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 11:
                result = BepoButtonKt.navButtonsPreviewLambda(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 12:
                result = BepoButtonKt.buttonIconPreviewLambda(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            // Kinds 13 and 14 are the unselected and selected BepoChipKt previews.
            case 13:
                result = BepoChipKt.recomposeBepoChipPreview(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 14:
                result = BepoChipKt.recomposeBepoChipSelectedPreview(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            // Kinds 15 to 18 are the four BepoDialogKt variants: button on a new line, no buttons,
            // standard, and no title.
            case 15:
                result = BepoDialogKt.bepoDialogButtonOnNewLinePreviewContent(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 16:
                result = BepoDialogKt.bepoDialogWithoutButtonsPreviewContent(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 17:
                result = BepoDialogKt.bepoDialogPreviewContent(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 18:
                result = BepoDialogKt.bepoDialogWithoutTitlePreviewContent(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 19:
                result = BepoErrorKt.invokeChatListErrorPreview(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 20:
                result = BepoHelperTextKt.updateBepoHelperTextPreview(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 21:
                result = BepoInitialsKt.invokeBepoInitialsPreview(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            // Kind 22 is the custom-size variant of the kind 21 initials preview.
            case 22:
                result = BepoInitialsKt.invokeBepoCustomSizeInitialsPreview(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            // Kinds 23 to 27 are the five BepoMenuItemKt previews: standard, with icon, with
            // initials, with image, and label.
            case 23:
                result = BepoMenuItemKt.invokeStandardPreview(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 24:
                result = BepoMenuItemKt.invokeWithIconPreview(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 25:
                result = BepoMenuItemKt.invokeWithInitialsPreview(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 26:
                result = BepoMenuItemKt.invokeWithImagePreview(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 27:
                result = BepoMenuItemKt.invokeLabelPreview(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            case 28:
                result = BepoSnackbarKt.recomposeBepoSnackbarPreview(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
            // Also catches every kind outside 0 to 28, so an out-of-range kind renders the
            // status-dot preview instead of failing.
            default:
                result = BepoStatusDotKt.invokeBepoStatusDotPreview(this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
                return result;
        }
    }
}
