/*
 * Single-argument function that treats its argument as a Throwable and passes it, with the held
 * SheetState and MutableState, to one of three Kotlin top-level functions chosen by mode,
 * returning that function's result.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import com.brarotro.conversations.app.ui.compose.composables.ConversationStatusTextFieldKt;
import com.brarotro.conversations.app.ui.compose.composables.PriorityTextFieldKt;
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentScreenKt;

import kotlin.jvm.functions.Function1;

public final class StateErrorHandler implements Function1 {
    public final int mode;
    public final SheetState sheetState;
    public final MutableState errorState;

    public StateErrorHandler(SheetState sheetState, MutableState errorState, int mode) {
        this.mode = mode;
        this.sheetState = sheetState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object p) {
        // Mode 0 goes to the conversation status text field function and 1 to the enrolment screen
        // function, while any other value, negative included, goes to the priority text field
        // function.
        switch (mode) {
            case 0: {
                MutableState errorState = this.errorState;
                // An argument that is not a Throwable throws ClassCastException here, while null
                // passes through.
                Throwable throwable = (Throwable) p;
                return ConversationStatusTextFieldKt.onHideAnimationComplete(sheetState, errorState, throwable);
            }
            case 1: {
                MutableState errorState = this.errorState;
                Throwable throwable = (Throwable) p;
                return EnrolmentScreenKt.onHideBottomSheetCompleted(sheetState, errorState, throwable);
            }
            default: {
                MutableState errorState = this.errorState;
                Throwable throwable = (Throwable) p;
                return PriorityTextFieldKt.onHideBottomSheetCompleted(sheetState, errorState, throwable);
            }
        }
    }
}
