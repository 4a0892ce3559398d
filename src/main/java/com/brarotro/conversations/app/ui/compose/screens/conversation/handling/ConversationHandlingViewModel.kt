/*
 * Builds the conversation handling screen's state from two actions, each of which launches a
 * coroutine in viewModelScope and writes its result through updateState. FetchCustomContextCards
 * first publishes the built-in pages and the conversation id. It then loads the custom context
 * cards and appends those with a name as extra pages. If that load fails, an Error event is sent
 * and the built-in pages are left in place. SetShortId stores the short id together with whether
 * the feature is enabled.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.handling

import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingContract.Action
import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingContract.Event
import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingContract.State
import com.brarotro.conversations.app.ui.conversations.handling.ConversationHandlingFragmentDirections
import com.brarotro.conversations.app.usecase.agent.IsShortIdEnabled
import com.brarotro.conversations.app.usecase.cards.custom.GetCustomContextCards
import com.brarotro.conversations.common.R as CommonR
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.ui.compose.base.BaseComposeViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ConversationHandlingViewModel @Inject constructor(
    private val getCustomContextCards: GetCustomContextCards,
    val errorManager: ErrorManager,
    private val isShortIdEnabled: IsShortIdEnabled,
): BaseComposeViewModel<State, Event, Action>(
    initialState = State(),
) {
    /**
     * Routes each action to its handler, passing the action's fields through unchanged.
     */
    override fun processViewAction(action: Action) {
        when (action) {
            is Action.FetchCustomContextCards -> with(action){
                fetchCustomContextCards(
                    conversationId = conversationId,
                    customerName = customerName,
                    channel = channel,
                )
            }
            is Action.SetShortId -> initShortId(shortId = action.shortId)
        }
    }

    private fun fetchCustomContextCards(conversationId: String, customerName: String, channel: ConversationChannel) {
        viewModelScope.launch {
            // The standard pages are published before the custom cards are requested, so the
            // screen shows them even if the fetch is slow or fails.
            val standardPages = getDefaultPages(conversationId, customerName, channel)
            updateState {
                copy(
                    pages = standardPages,
                    conversationId = conversationId,
                )
            }
            // runCatching covers both the fetch and the mapping, so any exception from either ends
            // up in onFailure as an Error event. A null result from getCustomContextCards becomes
            // an empty list and adds no pages.
            runCatching {
                getCustomContextCards().orEmpty().mapNotNull {
                    // Cards without a name are dropped, and a missing id becomes -1 in the
                    // navigation arguments. For example, cards named A, null and B give two pages,
                    // A and B.
                    Page(
                        title = it.name ?: return@mapNotNull null,
                        navDestination = ConversationHandlingFragmentDirections.goToCustomContextCard(
                            conversationId = conversationId,
                            cardId = it.id ?: -1,
                            cardName = it.name ?: "",
                        ),
                    )
                }
            }
                .onSuccess { customPages ->
                    if (customPages.isNotEmpty()) {
                        // An empty custom result skips this update and leaves the standard pages
                        // as they are.
                        updateState {
                            // Custom pages are appended after the standard ones, so the built-in
                            // pages stay first.
                            copy(pages = standardPages + customPages)
                        }
                    }
                }
                .onFailure { error -> sendEvent { Event.Error(errorManager.handle(error, AnalyticsManager.Screen.CONVERSATIONS_HANDLING)) } }
        }
    }

    /**
     * Returns the built-in pages in display order: setup, conversation, customer, related
     * conversations. For an INTERNAL channel the customer entry is null and listOfNotNull drops
     * it, leaving three pages; any other channel gives four.
     */
    private fun getDefaultPages(conversationId: String, customerName: String, channel: ConversationChannel): List<Page> {
        val conversationSetupDestination = ConversationHandlingFragmentDirections.goToConversationsSetup(conversationId, customerName)
        val conversationDetailsDestination = ConversationHandlingFragmentDirections.goToConversationsDetails(conversationId, customerName)
        val customerInformationDestination = ConversationHandlingFragmentDirections.goToCustomerInformation(conversationId, customerName)
        // Unlike the other destinations, related conversations takes only the conversation id and
        // not the customer name.
        val relatedConversationsDestination = ConversationHandlingFragmentDirections.goToRelatedConversations(conversationId)
        return listOfNotNull(
            Page(titleRes = CommonR.string.setup, icon = R.drawable.ic_conversation_setup, navDestination = conversationSetupDestination),
            Page(titleRes = CommonR.string.conversation, icon = R.drawable.ic_conversation, navDestination = conversationDetailsDestination),
            if (channel == ConversationChannel.INTERNAL) null else
                Page(titleRes = CommonR.string.customer, icon = R.drawable.ic_customer, navDestination = customerInformationDestination),
            Page(titleRes = CommonR.string.related_conversations, icon = R.drawable.ic_conversations_related, navDestination = relatedConversationsDestination),
        )
    }

    /**
     * Writes the id and the enabled flag in one update so the two fields change together. A null
     * shortId is stored as it is.
     */
    private fun initShortId(shortId: String?) {
        viewModelScope.launch {
            val isEnabled = isShortIdEnabled()
            updateState {
                copy(
                    shortId = shortId,
                    shortIdEnabled = isEnabled
                )
            }
        }
    }
}
