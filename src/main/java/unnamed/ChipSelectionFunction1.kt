/*
 * Applies one captured set of texts to an argument whose type a selector chooses, so one class can
 * serve as several one-argument functions. Selectors 1 and 2 share the inline branch, and any
 * value other than 0 to 5, negatives included, reaches the last delegate.
 */
package unnamed

import com.brarotro.conversations.app.ui.conversations.handling.setup.ConversationSetupViewModel
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupContract
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailSetupBlockedCheck
import com.brarotro.conversations.sdk.ui.compose.ChipState

/**
 * Shared one-argument function over a captured set of texts; [selector] picks the target.
 */
class SelectionFunction(
    val selectedTexts: Set<String>,
    val selector: Int,
) : Function1<Any, Any> {

    override fun invoke(input: Any): Any = when (selector) {
        0 -> ConversationSetupViewModel.matchesSenderSet(selectedTexts, input as Sender)

        1, 2 -> {
            val chip = input as ChipState
            // Returns a new chip instead of changing the input, so a chip whose text is not in the
            // set comes back unselected even if it arrived selected.
            chip.copy(selected = selectedTexts.contains(chip.text))
        }
        3 -> EmailSetupBlockedCheck.applyBlockedDestinations(
            selectedTexts, input as EmailMessageSetupContract.State,
        )
        4 -> EmailSetupBlockedCheck.markChipBlockedFlag(
            selectedTexts, input as ChipState,
        )
        5 -> EmailSetupBlockedCheck.markChipBlocked(
            selectedTexts, input as ChipState,
        )
        else -> EmailSetupBlockedCheck.markChipBlockedCopy(
            selectedTexts, input as ChipState,
        )
    }

}
