/*
 * Holds the editable state of an email setup form (sender, To, Cc and Bcc chips, subject) and
 * decides whether Save is enabled. Each UI action is routed through processViewAction to a setter
 * that rebuilds chip error flags and recomputes saveEnabled inside one updateState. Customers
 * returned by searches pile up in state.customers, and isBlocklisted reads only that list, so a
 * chip is flagged only when a matching customer has already been fetched. Loading senders,
 * searching customers and the save check run in viewModelScope through helper objects that receive
 * this view model.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.common.utils.isBlockedFor
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.models.contacts.BlockableCustomer
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState
import com.brarotro.conversations.sdk.ui.compose.SenderPickerItem
import com.brarotro.conversations.sdk.ui.compose.base.BaseComposeViewModel
import com.brarotro.conversations.sdk.ui.compose.toChips
import com.brarotro.conversations.sdk.ui.compose.toEmailSuggestions
import com.brarotro.conversations.sdk.ui.usecase.customer.GetBlockedDestinationsUseCase
import com.brarotro.conversations.sdk.ui.usecase.customer.SearchBlockableCustomersUseCase
import kotlinx.coroutines.launch

class EmailMessageSetupViewModel(
    internal val sdk: ConversationsMobile,
    internal val searchCustomers: SearchBlockableCustomersUseCase,
    internal val getBlockedDestinations: GetBlockedDestinationsUseCase,
    internal val conversationId: String,
) : BaseComposeViewModel<EmailMessageSetupContract.State, EmailMessageSetupContract.Event, EmailMessageSetupContract.Action>(
    initialState = EmailMessageSetupContract.State(),
) {
    override fun processViewAction(action: EmailMessageSetupContract.Action) {
        when (action) {
            EmailMessageSetupContract.Action.FetchFrom -> fetchFromSuggestions()
            is EmailMessageSetupContract.Action.UpdateByEmailMessageData -> updateStateByEmailMessageData(action.data)
            is EmailMessageSetupContract.Action.SetFrom -> setFrom(action.from)
            is EmailMessageSetupContract.Action.SetSubject -> setSubject(action.subject)
            is EmailMessageSetupContract.Action.SetTo -> setTo(action.to)
            is EmailMessageSetupContract.Action.SetBcc -> setBcc(action.bcc)
            is EmailMessageSetupContract.Action.SetCc -> setCc(action.cc)
            EmailMessageSetupContract.Action.Save -> save()
            is EmailMessageSetupContract.Action.SearchEmailQuery -> fetchEmailSuggestions(action.query)
            // Only the suggestions are cleared; the accumulated customers stay, so later blocklist
            // checks still see them.
            EmailMessageSetupContract.Action.ResetSearchEmailSuggestions -> updateState { copy(searchEmailSuggestions = emptySet()) }
        }
    }

    /**
     * Cc and Bcc may be empty, but To needs at least one chip. No chip in any field may be in
     * error. For example, sender set, subject "Hi" and To empty gives false.
     */
    private fun isSaveEnabled(
        from: String?,
        to: ChipsTextFieldState,
        subject: String?,
        cc: ChipsTextFieldState,
        bcc: ChipsTextFieldState,
    ): Boolean {
        return !(from.isNullOrEmpty()
                || subject.isNullOrEmpty()
                || to.chips.isEmpty()
                || to.chips.any { it.isError }
                || cc.chips.any { it.isError }
                || bcc.chips.any { it.isError })
    }

    /**
     * The default sender comes from the current state. Callers that are switching sender must pass
     * the new number, or chips would be judged against the old one.
     */
    private fun isBlocklisted(
        destination: String?,
        sender: String? = viewState.value.from?.number,
    ): Boolean {
        // A blank or null destination is never reported as blocked.
        if (destination.isNullOrBlank()) return false
        // Customers whose destinations are null are dropped before the lists are merged into one.
        val destinations = viewState.value.customers.mapNotNull { customer ->
            customer.destinations
        }.flatten()
        // Matching is exact string equality on number, and blocking is decided per sender. The
        // same address can be blocked for one sender and allowed for another.
        return destinations.any {
            it.number == destination && it.isBlockedFor(sender)
        }
    }

    private fun fetchFromSuggestions() {
        // The email senders of the conversation's queue become the sender suggestions.
        viewModelScope.launch {
            LoadEmailSendersAction(this@EmailMessageSetupViewModel)()
        }
    }

    private fun fetchEmailSuggestions(query: String) {
        // Each result batch is appended to customers, so it also feeds isBlocklisted. Suggestions
        // are rebuilt from this batch only, with the current sender passed along.
        val onCustomers: (List<BlockableCustomer>) -> Unit = { customers ->
            updateState {
                copy(
                    customers = this.customers + customers,
                    searchEmailSuggestions = customers.toEmailSuggestions(query, from?.number),
                )
            }
        }
        // An empty query skips the search and runs the callback with no customers, which clears
        // the suggestions.
        if (query.isNotEmpty()) {
            viewModelScope.launch {
                SearchCustomersLambda(this@EmailMessageSetupViewModel, onCustomers, query).search()
            }
        } else {
            onCustomers(emptyList())
        }
    }

    /**
     * Replaces all fields from the given data. No isBlocklisted check runs here, so the chips'
     * isError comes only from toChips.
     */
    private fun updateStateByEmailMessageData(data: EmailMessageData) {
        val toState = data.to.orEmpty().toChips().let(::ChipsTextFieldState)
        val ccState = data.cc.orEmpty().toChips().let(::ChipsTextFieldState)
        val bccState = data.bcc.orEmpty().toChips().let(::ChipsTextFieldState)

        updateState {
            copy(
                from = data.from?.let { SenderPickerItem.Value(MessageChannel.EMAIL, it) },
                to = toState,
                cc = ccState,
                bcc = bccState,
                subject = data.subject,
                saveEnabled = isSaveEnabled(
                    data.from,
                    toState,
                    data.subject,
                    ccState,
                    bccState,
                ),
            )
        }
    }

    private fun setTo(to: ChipsTextFieldState) {
        // Every chip is re-checked, not only new ones, against the sender in the state at the time
        // of the call.
        val updatedState = to.mapChips { chip ->
            chip.copy(
                isError = isBlocklisted(chip.text, viewState.value.from?.number),
            )
        }
        updateState {
            copy(
                to = updatedState,
                saveEnabled = isSaveEnabled(from?.number, updatedState, subject, cc, bcc),
            )
        }
    }

    private fun setCc(cc: ChipsTextFieldState) {
        val updatedState = cc.mapChips { chip ->
            chip.copy(
                isError = isBlocklisted(chip.text, viewState.value.from?.number),
            )
        }
        updateState {
            copy(
                cc = updatedState,
                saveEnabled = isSaveEnabled(from?.number, to, subject, updatedState, bcc),
            )
        }
    }

    private fun setBcc(bcc: ChipsTextFieldState) {
        val updatedState = bcc.mapChips { chip ->
            chip.copy(
                isError = isBlocklisted(chip.text, viewState.value.from?.number),
            )
        }
        updateState {
            copy(
                bcc = updatedState,
                saveEnabled = isSaveEnabled(from?.number, to, subject, cc, updatedState),
            )
        }
    }

    /**
     * Changing the sender can change which recipients are blocked, so all three recipient fields
     * are re-flagged in the same update.
     */
    private fun setFrom(from: SenderPickerItem.Value) {
        updateState {
            // update chip colors by sender
            applyFromSender(from)
        }
    }

    private fun setSubject(subject: String?) {
        updateState {
            // A null or empty subject disables Save.
            copy(
                subject = subject,
                saveEnabled = isSaveEnabled(
                    from?.number,
                    to,
                    subject,
                    cc,
                    bcc,
                ),
            )
        }
    }

    private fun save() {
        // The sender and every recipient are checked against the blocked destinations; blocked
        // chips are marked, otherwise Saved is sent.
        viewModelScope.launch {
            EmailSetupBlockedCheck(this@EmailMessageSetupViewModel).checkBlockedDestinations()
        }
    }

    /**
     * Runs inside updateState on the old state, so its from is still the previous sender. That is
     * why from.number is passed explicitly. The customer list used for the check is still read
     * from viewState.
     */
    private fun EmailMessageSetupContract.State.applyFromSender(from: SenderPickerItem.Value): EmailMessageSetupContract.State {
        val updatedTo = to.mapChips { chip ->
            chip.copy(isError = isBlocklisted(chip.text, from.number))
        }
        val updatedCc = cc.mapChips { chip ->
            chip.copy(isError = isBlocklisted(chip.text, from.number))
        }
        val updatedBcc = bcc.mapChips { chip ->
            chip.copy(isError = isBlocklisted(chip.text, from.number))
        }
        // The new sender and the re-flagged chips are written together, and saveEnabled reflects
        // both.
        return copy(
            from = from,
            to = updatedTo,
            cc = updatedCc,
            bcc = updatedBcc,
            saveEnabled = isSaveEnabled(
                from = from.number,
                to = updatedTo,
                subject = subject,
                cc = updatedCc,
                bcc = updatedBcc,
            ),
        )
    }
}
