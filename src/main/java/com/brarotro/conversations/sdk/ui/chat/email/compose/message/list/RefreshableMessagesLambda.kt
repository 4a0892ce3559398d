package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.brarotro.conversations.common.R as CommonRes
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoError
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoErrorImage
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoToast
import com.brarotro.conversations.sdk.ui.compose.bepo.ToastType

/**
 * Content of the refreshable messages list. Shows an error with a retry action when [loadState] is an error, an
 * empty state when pagination has ended without any items and the messages list otherwise. A toast is shown when
 * appending further messages fails.
 *
 * @param loadState controls the overall error/loading state
 * @param items holds paginated messages to be displayed
 * @param state holds overall ui state
 * @param listState controls the scroll position of displayed list
 * @param onMessageAction called each time a message specific action is requested
 * @param onEventAction called each time an event is triggered
 * @param onDraftAction called each time a draft specific action is requested
 * @param loadStates holds a detailed state of pagination loading states
 */
private class RefreshableMessagesLambda(
    private val loadState: LoadState,
    private val items: LazyPagingItems<ChatItem>,
    private val state: EmailMessagesContract.State,
    private val listState: LazyListState,
    private val onMessageAction: (MessageAction) -> Unit,
    private val onEventAction: (EmailMessagesContract.Action) -> Unit,
    private val onDraftAction: (DraftAction) -> Unit,
    private val loadStates: CombinedLoadStates
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun BoxScope.invoke() {
        // The branch order sets precedence. A refresh error wins over the empty state, so an error
        // is never shown as "no messages". The list is shown while loading or once items exist.
        when {
            loadState is LoadState.Error -> BepoError(
                title = stringResource(CommonRes.string.cannot_load_messages),
                image = BepoErrorImage.Error,
                message = loadState.error.message,
                actionText = stringResource(CommonRes.string.retry),
                onActionClicked = { refreshItems(items) }
            )
            // The empty state needs both conditions. With only endOfPaginationReached, a list that
            // still has items would be hidden. With only itemCount == 0, the empty state would
            // show during the first load.
            loadState.endOfPaginationReached && items.itemCount == 0 -> {
                BepoError(
                    title = stringResource(CommonRes.string.no_messages),
                    image = BepoErrorImage.EmptyContent,
                )
            }
            else -> MessagesList(
                state = state,
                items = items,
                listState = listState,
                onMessageAction = onMessageAction,
                onEventAction = onEventAction,
                onDraftAction = onDraftAction
            )
        }

        // Append failures are checked outside the when, so the toast can appear on top of an
        // already shown list. Already loaded messages stay visible when a later page fails.
        val appendError = loadStates.append
        if (appendError is LoadState.Error) {
            BepoToast(
                message = stringResource(CommonRes.string.cannot_load_messages),
                type = ToastType.Danger,
                content = {
                    BepoButton.Tertiary(
                        text = stringResource(CommonRes.string.retry),
                        onClick = { items.retry() },
                    )
                },
            )
        }
    }

    private companion object {

        /**
         * refresh() reloads the paging data from the start rather than retrying only the failed
         * page.
         */
        private fun refreshItems(items: LazyPagingItems<ChatItem>) = items.refresh()
    }
}
