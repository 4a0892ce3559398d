/*
 * Composable body of the create-conversation bottom sheet dialog. It builds a titled picker
 * listing three conversation types and hands it a remembered dismiss action and the type-selection
 * callback. invoke takes a Composer and an int of changed flags, skips its body when allowed, and
 * wraps the work in trace events when tracing is on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.ConversationType;
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerKt;
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerRow;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CreateConversationSheetContent implements Function2 {
    public final BottomSheetDialog dialog;
    public final Function0 onDismiss;
    public final Function1 onTypeSelected;

    public CreateConversationSheetContent(BottomSheetDialog bottomSheetDialog, Function0 onDismiss, Function1 onTypeSelected) {
        this.dialog = bottomSheetDialog;
        this.onDismiss = onDismiss;
        this.onTypeSelected = onTypeSelected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When the low two flag bits equal 2 and the composer is skipping, the body is skipped and
        // the composition keeps its earlier content.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Trace events are emitted only while a trace is in progress. The end event below has the
        // same guard, so starts and ends pair up.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(611081595, intValue, -1, "com.brarotro.conversations.app.ui.compose.screens.conversation.create.CreateConversationBottomSheetDialog.show.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateConversationBottomSheet.kt:43)");
        }
        String stringResource = StringResources_androidKt.stringResource(com.brarotro.conversations.common.R.string.create_conversation, composer, 0);
        // The rows are STANDARD, EMAIL and INTERNAL, in that list order, each with a title string
        // and an icon.
        List listOf = CollectionsKt.listOf(new BottomSheetPickerRow(ConversationType.STANDARD, Integer.valueOf(com.brarotro.conversations.common.R.string.conversation), Integer.valueOf(com.brarotro.conversations.app.R.drawable.ic_create_conversation), null, null, null, false, null, 248, null), new BottomSheetPickerRow(ConversationType.EMAIL, Integer.valueOf(com.brarotro.conversations.common.R.string.email_conversation), Integer.valueOf(com.brarotro.conversations.common.R.drawable.cm_ic_email_30), null, null, null, false, null, 248, null), new BottomSheetPickerRow(ConversationType.INTERNAL, Integer.valueOf(com.brarotro.conversations.common.R.string.internal_conversation), Integer.valueOf(com.brarotro.conversations.common.R.drawable.cm_ic_internal_30), null, null, null, false, null, 248, null));
        // The replace group scopes the remembered dismiss action, so startReplaceGroup and
        // endReplaceGroup must stay paired.
        composer.startReplaceGroup(-922881332);
        BottomSheetDialog bottomSheetDialog = this.dialog;
        boolean changedInstance = composer.changedInstance(bottomSheetDialog);
        Function0 onDismiss = this.onDismiss;
        // The non-short-circuit | makes both changed checks always run, even when the first is
        // already true.
        boolean changed = changedInstance | composer.changed(onDismiss);
        Object rememberedValue = composer.rememberedValue();
        // A new DialogDismissAction is built from the dialog and onDismiss only when either of
        // them changed or nothing is stored yet. Otherwise the stored instance is reused across
        // recompositions.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new DialogDismissAction(bottomSheetDialog, onDismiss, 0);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 dismissAction = (Function0) rememberedValue;
        composer.endReplaceGroup();
        int i = BottomSheetPickerRow.$stable;
        // onTypeSelected is passed through as given. Only the dismiss action goes through
        // remember.
        BottomSheetPickerKt.BottomSheetPickerContent(stringResource, true, listOf, false, null, null, dismissAction, this.onTypeSelected, composer, (i << 6) | 48, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
