/*
 * Click action for a destination chip in email search. Each call builds a ChipState from the
 * item's number, toggles it in the current input state, and hands the resulting state to
 * $onChange.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search;

import com.brarotro.conversations.common.utils.CommonModelExtensionsKt;
import com.brarotro.conversations.sdk.ui.compose.ChipState;
import com.brarotro.conversations.sdk.ui.compose.DestinationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleChipAction implements Function0 {
    public final DestinationItem $item;
    public final Function1 $onChange;
    public final SearchEmailsContract.State $state;
    public ToggleChipAction(DestinationItem destinationItem, SearchEmailsContract.State state, Function1 function1) {
        this.$item = destinationItem;
        this.$state = state;
        this.$onChange = function1;
    }

    @Override
    public final Object invoke() {
        // The second ChipState argument is true whenever isEmail rejects the item's number.
        ChipState chip = new ChipState(this.$item.getNumber(), !CommonModelExtensionsKt.isEmail(this.$item.getNumber()), false, false, false, 28, null);
        // A chip that containsChip reports as present is removed, otherwise it is added, so a
        // click never adds a chip already found. The check runs against $state as captured at
        // construction.
        if (this.$state.getInputState().containsChip(chip)) {
            this.$onChange.invoke(this.$state.getInputState().removeChip(chip));
        } else {
            this.$onChange.invoke(this.$state.getInputState().addChip(chip));
        }
        return Unit.INSTANCE;
    }
}
