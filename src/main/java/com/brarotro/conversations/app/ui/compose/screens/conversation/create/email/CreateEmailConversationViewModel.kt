/*
 * Drives the screen for starting a new email conversation: it keeps sender, recipient, cc, bcc and
 * subject in State, reacts to Actions routed through processViewAction, and emits Events for
 * errors and navigation. Each recipient search appends the found customers that have an email
 * destination to state.customers, and isBlocklisted scans that list to flag blocked addresses.
 * Every setter recomputes enableAction through isCreateEnabled. On create, the whole recipient set
 * is checked with getBlockedDestinations before the conversation is created, the customer is
 * linked and OpenConversation carries nav args built from the current state.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.email

import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationContract.Action
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationContract.Event
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationContract.State
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragmentArgs
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.app.usecase.contacts.GetSenders
import com.brarotro.conversations.app.usecase.contacts.GetStartConversationSenders
import com.brarotro.conversations.app.usecase.conversations.CreateEmailConversation
import com.brarotro.conversations.common.utils.findCustomer
import com.brarotro.conversations.common.utils.isBlockedFor
import com.brarotro.conversations.common.utils.takeIfNotBlank
import com.brarotro.conversations.common.utils.toCustomer
import com.brarotro.conversations.sdk.models.contacts.BlockableCustomer
import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.email.DraftContent
import com.brarotro.conversations.sdk.models.email.DraftData
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldItem
import com.brarotro.conversations.sdk.ui.compose.SenderPickerItem
import com.brarotro.conversations.sdk.ui.compose.base.BaseComposeViewModel
import com.brarotro.conversations.sdk.ui.compose.toDestinationTextFieldItems
import com.brarotro.conversations.sdk.ui.compose.toEmailSuggestions
import com.brarotro.conversations.sdk.ui.compose.toEmails
import com.brarotro.conversations.sdk.ui.usecase.conversation.create.NewConvLinkCustomerUseCase
import com.brarotro.conversations.sdk.ui.usecase.customer.GetBlockedDestinationsUseCase
import com.brarotro.conversations.sdk.ui.usecase.customer.SearchBlockableCustomersUseCase
import com.brarotro.conversations.sdk.ui.utils.singletonSetOrDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class CreateEmailConversationViewModel @Inject constructor(
    private val getStartConversationSenders: GetStartConversationSenders,
    private val getSenders: GetSenders,
    private val searchCustomers: SearchBlockableCustomersUseCase,
    private val createEmailConversation: CreateEmailConversation,
    private val getAgent: GetAgent,
    private val errorManager: ErrorManager,
    private val newConvLinkCustomer: NewConvLinkCustomerUseCase,
    private val getBlockedDestinations: GetBlockedDestinationsUseCase,
) : BaseComposeViewModel<State, Event, Action>(State()) {

    /**
     * Cache of the agent's email sender addresses; null means no fetch has succeeded yet, so a
     * failed fetch leaves it null and the next call tries again, while a successful empty result
     * is cached and not refetched.
     */
    private var emailSenders: List<String>? = null

    /**
     * Shared failure path: errorManager turns the throwable into the payload of an Event.Error
     * tagged with the CREATE_CONVERSATION screen.
     */
    private val onFailure: ((Throwable) -> Unit) = { throwable ->
        sendEvent { Event.Error(errorManager.handle(throwable, AnalyticsManager.Screen.CREATE_CONVERSATION)) }
    }

    private fun createConversation() {
        viewModelScope.launch {
            try {
                updateState { copy(isLoading = true) }

                // An agent with no id gives an empty agentId rather than failing here.
                val agentId = getAgent().id.orEmpty()
                val from = getFrom()
                val to = getTo()
                val cc = viewState.value.cc.chips.toEmails()
                val bcc = viewState.value.bcc.chips.toEmails()
                val content = DraftContent(
                    sender = from,
                    senderName = getSenderName(),
                    to = setOf(to),
                    cc = cc,
                    bcc = bcc,
                    content = "",
                    html = false,
                )
                val draftData = DraftData(agentId, from, content, to, viewState.value.subject)

                // The primary recipient, cc and bcc are merged so that one blocklist check covers
                // every address; for example to "a@x", cc {"b@x"} and empty bcc give {"a@x",
                // "b@x"}.
                val to2 = setOf(to).plus(cc).plus(bcc)

                val tos1 = getBlockedDestinations(from, to2, MessageChannel.EMAIL)
                if (tos1.isNotEmpty()) {
                    // isToBlocklisted becomes true only when the primary recipient is among the
                    // blocked ones; a block on a cc or bcc address alone still raises
                    // DestinationBlockedError but leaves it false.
                    updateState { copy(isToBlocklisted = to in tos1) }

                    sendEvent { Event.DestinationBlockedError(tos1) }
                } else {
                    val conversationWrapper = createEmailConversation(agentId, draftData)
                    val conversationId = conversationWrapper.conversation.id.orEmpty()
                    val value = to
                    if (conversationId.isNotBlank()) {
                        linkCustomerToConversation(conversationId, value, MessageChannel.EMAIL)
                    }

                    sendEvent {
                        Event.OpenConversation(createNavArgs(conversationWrapper.conversation, conversationWrapper.draft?.id))
                    }
                }
            } catch (e: Throwable) {
                // Any throwable from the agent lookup, the blocklist check or the create call ends
                // up here, and loading is reset below in every case.
                onFailure(e)
            }

            // reset loading once the create call has finished
            updateState { copy(isLoading = false) }
        }
    }

    /**
     * Reads the current state when called, so the args reflect whatever sender, recipient,
     * subject, cc and bcc are set at the moment the event is built.
     */
    fun createNavArgs(conversation: Conversation, draftId: String?): ConversationChatFragmentArgs {
        return ConversationChatFragmentArgs(
            conversationId = conversation.id.orEmpty(), customerName = getCustomerName(),
            conversationChannel = ConversationChannel.EMAIL, conversationStatus = conversation.status, conversationPriority = conversation.priority,
            assignedAgentId = conversation.agentId,
            emptyEmailConversationData = EmailMessageData(
                senderName = getSenderName(),
                from = getFrom(),
                to = singletonSetOrDefault(getTo()),
                subject = viewState.value.subject,
                cc = viewState.value.cc.chips.toEmails(),
                bcc = viewState.value.bcc.chips.toEmails(),
                draftId = draftId,
                isInternalEmailDestination = viewState.value.isInternalEmailDestination,
            ),
        )
    }

    private fun fetchFromSuggestions() {
        // Suggestions already loaded mean no refetch; after a failure they stay empty, so a later
        // FetchFrom tries again.
        if (viewState.value.fromSuggestions.isNotEmpty()) {
            return
        }

        viewModelScope.launch {
            updateState { copy(isLoading = true) }

            val senders = try {
                // Only senders on the EMAIL channel become picker items.
                getStartConversationSenders().orEmpty()
                    .filter { it.sender.channel == MessageChannel.EMAIL }
            } catch (e: Throwable) {
                onFailure(e)

                emptyList()
            }

            val suggestions = senders
                .map {
                    // description joins the sender's queue names with ", ", skipping queues
                    // without a name, and is null when the sender has no queue list.
                    SenderPickerItem.Value(
                        channel = MessageChannel.EMAIL,
                        number = it.sender.number,
                        label = it.sender.label,
                        description = it.queues?.mapNotNull { queue -> queue.name }?.joinToString(),
                    )
                }

            // Converting to a set drops equal items.
            updateState { copy(isLoading = false, fromSuggestions = suggestions.toSet()) }
        }
    }

    /**
     * Keeps customers with at least one email destination; a null destination list counts as none.
     */
    private fun filterCustomersWithEmail(customers: List<BlockableCustomer>): List<BlockableCustomer> =
        customers.filter { customer ->
            customer.destinations?.any { destination ->
                destination.channel == MessageChannel.EMAIL
            } ?: false
        }

    private fun getCustomerName(): String? = viewState.value.to?.displayName()

    private fun getFrom(): String = viewState.value.from?.number.orEmpty()

    /**
     * Returns the cached list when present; otherwise fetches senders, keeps EMAIL ones and drops
     * blank numbers before caching.
     */
    private suspend fun getOrFetchEmailSenders(): List<String> {
        return emailSenders ?: try {
            val senders = getSenders().orEmpty()
                .filter { sender -> sender.channel == MessageChannel.EMAIL }
                .mapNotNull { sender -> sender.number.takeIfNotBlank() }

            emailSenders = senders
            senders
        } catch (throwable: Throwable) {
            // Errors are logged and an empty list returned without caching, so callers treat every
            // address as non-sender.
            Timber.e(throwable, "Failed to get email senders.")
            emptyList()
        }
    }

    private fun getSenderName(): String? = viewState.value.from?.label

    private fun getTo(): String = viewState.value.to?.number().orEmpty()

    /**
     * sender defaults to the current from number. Only customers gathered from earlier searches
     * are scanned, so an address never returned by a search is never reported as blocked here; a
     * null or blank destination is always false.
     */
    private fun isBlocklisted(destination: String?, sender: String? = viewState.value.from?.number): Boolean {
        if (destination.isNullOrBlank()) {
            return false
        }

        return viewState.value.customers.mapNotNull { customer -> customer.destinations }
            .flatten()
            .any { blockableDestination ->
                blockableDestination.number == destination && blockableDestination.isBlockedFor(sender)
            }
    }

    /**
     * All of from, to and subject must be non-empty and the recipient not blocked for that sender;
     * for example from "s@x", to "a@x" and an empty subject give false before the chips are
     * checked.
     */
    fun isCreateEnabled(
        from: String?,
        to: String?,
        subject: String?,
        cc: ChipsTextFieldState,
        bcc: ChipsTextFieldState,
    ): Boolean {
        if (from.isNullOrEmpty() || to.isNullOrEmpty() || subject.isNullOrEmpty() || isBlocklisted(to, from)) {
            return false
        }

        // Chip error flags are set by setCc, setBcc and setFrom from isBlocklisted, so a blocked
        // cc or bcc address disables creation.
        return cc.chips.none { it.isError } && bcc.chips.none { it.isError }
    }

    /**
     * Decides isInternalEmailDestination: true when the address is one of the agent's own email
     * senders.
     */
    private suspend fun isSender(address: String): Boolean = getOrFetchEmailSenders().contains(address)

    /**
     * Prefers the customer attached to a selected Existing item and otherwise looks the number up
     * by channel among the customers gathered from searches.
     */
    private suspend fun linkCustomerToConversation(conversationId: String, customerNumber: String, channel: MessageChannel) {
        try {
            newConvLinkCustomer(
                conversationId,
                customerNumber,
                channel,
                (viewState.value.to as? DestinationTextFieldItem.Existing)?.customer?.toCustomer()
                    ?: viewState.value.customers.findCustomer(customerNumber, channel),
            )
        } catch (throwable: Throwable) {
            // A failed link is logged only, so the created conversation is still opened.
            Timber.e(throwable, "Failed to link customer.")
        }
    }

    private fun searchBccSuggestions(query: String) {
        // Cc and bcc searches both write isCcBccLoading, so whichever finishes first clears the
        // shared indicator.
        searchBlockableCustomers(
            query = query,
            loading = { isSearching -> updateState { copy(isCcBccLoading = isSearching) } },
            onSuccess = { found ->
                updateState {
                    // customers is appended to, not replaced, so it accumulates results from every
                    // to, cc and bcc search for the life of the view model.
                    copy(
                        bccSuggestions = found.toEmailSuggestions(query, from?.number),
                        customers = customers + filterCustomersWithEmail(found),
                    )
                }
            },
        )
    }

    private fun searchBlockableCustomers(query: String, loading: (Boolean) -> Unit, onSuccess: (List<BlockableCustomer>) -> Unit) {
        // An empty query launches nothing and calls onSuccess with an empty list right away,
        // clearing the suggestions without touching the loading flag.
        if (query.isNotEmpty()) {
            viewModelScope.launch {
                loading(true)

                // runCatching keeps a failed search from skipping loading(false); the failure goes
                // to the shared Event.Error path and onSuccess is not called.
                runCatching { searchCustomers(query) }
                    .onFailure(onFailure)
                    .onSuccess(onSuccess)

                loading(false)
            }
        } else {
            onSuccess(emptyList())
        }
    }

    private fun searchCcSuggestions(query: String) {
        searchBlockableCustomers(
            query = query,
            loading = { isSearching -> updateState { copy(isCcBccLoading = isSearching) } },
            onSuccess = { found ->
                updateState {
                    copy(
                        ccSuggestions = found.toEmailSuggestions(query, from?.number),
                        customers = customers + filterCustomersWithEmail(found),
                    )
                }
            },
        )
    }

    private fun searchToSuggestions(query: String) {
        searchBlockableCustomers(
            query = query,
            loading = { isSearching -> updateState { copy(isToLoading = isSearching) } },
            onSuccess = { found ->
                updateState {
                    // Only email destinations become To suggestions, and the current sender number
                    // is passed along with them.
                    copy(
                        toSuggestions = found.toDestinationTextFieldItems(
                            { destination -> destination.channel == MessageChannel.EMAIL },
                            from?.number,
                        ),
                        customers = customers + filterCustomersWithEmail(found),
                    )
                }
            },
        )
    }

    private fun setBcc(state: ChipsTextFieldState) {
        // Chip errors are recomputed against the current sender before storing, and the mapped
        // state is passed to isCreateEnabled because the receiver still holds the old bcc.
        val mapped = state.mapChips { chip -> chip.copy(isError = isBlocklisted(chip.text)) }
        updateState {
            copy(
                bcc = mapped,
                enableAction = this@CreateEmailConversationViewModel.isCreateEnabled(
                    from?.number, to?.number(), subject, cc, mapped,
                ),
            )
        }
    }

    private fun setCc(state: ChipsTextFieldState) {
        // Same as setBcc: the freshly mapped cc is passed explicitly since the receiver's cc is
        // still the previous value.
        val mapped = state.mapChips { chip -> chip.copy(isError = isBlocklisted(chip.text)) }
        updateState {
            copy(
                cc = mapped,
                enableAction = this@CreateEmailConversationViewModel.isCreateEnabled(
                    from?.number, to?.number(), subject, mapped, bcc,
                ),
            )
        }
    }

    private fun setFrom(action: Action.SetFrom) {
        updateState {
            // Block status depends on the sender, so the recipient and every cc and bcc chip are
            // re-evaluated with the new from number, passed explicitly because state still holds
            // the old sender inside this block.
            val blocklisted = isBlocklisted(to?.number(), action.from.number)
            val newCc = cc.mapChips { chip -> chip.copy(isError = isBlocklisted(chip.text, action.from.number)) }
            val newBcc = bcc.mapChips { chip -> chip.copy(isError = isBlocklisted(chip.text, action.from.number)) }
            copy(
                from = action.from,
                cc = newCc,
                bcc = newBcc,
                isToBlocklisted = blocklisted,
                enableAction = this@CreateEmailConversationViewModel.isCreateEnabled(
                    action.from.number, to?.number(), subject, newCc, newBcc,
                ),
            )
        }
    }

    private fun setSubject(subject: String) {
        // Only the subject changes; the other fields come from the current state when computing
        // enableAction.
        updateState {
            copy(
                subject = subject,
                enableAction = this@CreateEmailConversationViewModel.isCreateEnabled(
                    from?.number, to?.number(), subject, cc, bcc,
                ),
            )
        }
    }

    private fun setTo(action: Action.SetTo) {
        // Launched because isSender may have to fetch the sender list; the state is updated only
        // after that lookup returns.
        viewModelScope.launch {
            val number = action.to.number()
            val isFromSender = isSender(number)

            updateState {
                // number is passed explicitly because the receiver's to is still the previous
                // value; isBlocklisted uses the current sender by default.
                copy(
                    to = action.to,
                    isInternalEmailDestination = isFromSender,
                    isToBlocklisted = isBlocklisted(number),
                    enableAction = this@CreateEmailConversationViewModel.isCreateEnabled(
                        from?.number, number, subject, cc, bcc,
                    ),
                )
            }
        }
    }

    /**
     * Maps each Action to its handler; the search and setter actions update state, and
     * CreateConversation ends in an event.
     */
    override fun processViewAction(action: Action) {
        when (action) {
            is Action.BccQuery -> searchBccSuggestions(action.query)
            is Action.CreateConversation -> createConversation()
            // Besides the from suggestions, this fills the emailSenders cache so a later SetTo
            // usually avoids a network fetch.
            Action.FetchFrom -> {
                fetchFromSuggestions()
                // Prefetch email senders
                viewModelScope.launch {
                    getOrFetchEmailSenders()
                }
            }
            is Action.CcQuery -> searchCcSuggestions(action.query)
            is Action.SetBcc -> setBcc(action.bcc)
            is Action.SetCc -> setCc(action.cc)
            is Action.SetFrom -> setFrom(action)
            is Action.SetSubject -> setSubject(action.subject)
            is Action.ToQuery -> searchToSuggestions(action.query)
            is Action.SetTo -> setTo(action)
        }
    }
}
