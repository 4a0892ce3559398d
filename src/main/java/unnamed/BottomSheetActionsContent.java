/*
 * Composable body for a bottom-sheet action picker. It shows a localized title, the captured item
 * list and the selection callback through the shared picker content, and passes in a dismiss
 * action built from the dialog and the dismiss callback. The dismiss action is remembered across
 * recompositions and is rebuilt only when its inputs change.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetActionsContent implements Function2 {
    public final List $items;
    public final BottomSheetDialog $this_apply;
    public final Function0 $onDismiss;
    public final Function1 $onSelect;

    public BottomSheetActionsContent(List list, BottomSheetDialog bottomSheetDialog, Function0 function0, Function1 function1) {
        this.$items = list;
        this.$this_apply = bottomSheetDialog;
        this.$onDismiss = function0;
        this.$onSelect = function1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        String str = "com.brarotro.conversations.app.ui.compose.screens.conversation.chat.EmailActionsBottomSheet.show.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EmailActionsBottomSheet.kt:41)";
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping; otherwise it runs in full, wrapped in trace events while tracing is on.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-374732661, changed, -1, str);
            }
            String stringResource = StringResources_androidKt.stringResource(com.brarotro.conversations.common.R.string.select_action, composer, 0);
            composer.startReplaceGroup(-1316115846);
            // changedInstance compares the dialog by identity, and changed compares onDismiss. If
            // either differs, or nothing is stored yet, a new DialogDismissAction is created and
            // remembered.
            boolean changedInstance = composer.changedInstance(this.$this_apply) | composer.changed(this.$onDismiss);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                BottomSheetDialog bottomSheetDialog = this.$this_apply;
                Function0 function0 = this.$onDismiss;
                rememberedValue = new DialogDismissAction(bottomSheetDialog, function0, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function02 = (Function0) rememberedValue;
            // The replace group opened around the remember call must be closed before the picker
            // is emitted, so group start and end stay balanced.
            composer.endReplaceGroup();
            BottomSheetPickerKt.BottomSheetPickerContent(stringResource, true, this.$items, false, null, null, function02, this.$onSelect, composer, 48, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
