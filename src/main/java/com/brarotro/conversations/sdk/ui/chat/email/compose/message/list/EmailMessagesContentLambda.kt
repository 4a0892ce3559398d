package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState

/**
 * Content of the email messages screen. Lays out the refreshable messages list in a column padded by the given
 * padding values.
 *
 * @param state holds overall ui state
 * @param items holds paginated messages to be displayed
 * @param snackbarHostState state of the snackbar host
 * @param listState controls the scroll position of displayed list
 * @param onRefreshAction receives the subscription refresh actions each time a refresh is requested
 * @param onMessageAction called each time a message specific action is requested
 * @param onEventAction called each time an event is triggered
 * @param onDraftAction called each time a draft specific action is requested
 */
private class EmailMessagesContentLambda(
    private val state: EmailMessagesContract.State,
    private val items: LazyPagingItems<ChatItem>,
    private val snackbarHostState: BepoSnackbarHostState,
    private val listState: LazyListState,
    private val onRefreshAction: (Any) -> Unit,
    private val onMessageAction: (MessageAction) -> Unit,
    private val onEventAction: (EmailMessagesContract.Action) -> Unit,
    private val onDraftAction: (DraftAction) -> Unit,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The list's refresh callback is wrapped so that one refresh request fans out into two
            // actions on onRefreshAction, instead of passing the callback through unchanged.
            RefreshableMessagesList(
                state = state,
                items = items,
                snackbarHostState = snackbarHostState,
                listState = listState,
                onRefreshAction = { refreshSubscriptions(onRefreshAction) },
                onMessageAction = onMessageAction,
                onEventAction = onEventAction,
                onDraftAction = onDraftAction
            )
        }
    }

    /**
     * Helpers are kept in a private companion so the refresh fan-out stays out of the composable
     * body.
     */
    private companion object {

        /**
         * onRefreshAction is typed as Any because it receives actions from two different
         * contracts: this screen's contract and the shared email message contract.
         */
        private fun refreshSubscriptions(onRefreshAction: (Any) -> Unit) {
            // This screen's subscriptions are refreshed first, then the shared conversation
            // subscription. Both calls happen on every refresh, in this order.
            onRefreshAction.invoke(EmailMessagesContract.Action.RefreshSubscriptions)
            onRefreshAction.invoke(EmailMessageSharedContract.Action.RefreshConversationSubscription)
        }
    }
}
