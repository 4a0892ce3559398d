/*
 * Wires a social chat screen to its view model. Each live source becomes a flow whose onEach hands
 * the data to a handler and whose catch sends errors to a per-source collector. launchIfNotActive
 * then starts the flow under the view lifecycle and stores the job back in the view model. The
 * paged list is the only collection launched straight into the lifecycle scope. Clicks and
 * lifecycle events are forwarded too, and onHostLifecycleEvent keeps a refresh flag across a stop.
 */
package com.brarotro.conversations.sdk.ui.chat.social.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brarotro.conversations.sdk.ui.chat.ChatEvent
import com.brarotro.conversations.sdk.ui.chat.list.paging.toChatItem
import com.brarotro.conversations.sdk.ui.chat.social.SocialChatView
import com.brarotro.conversations.sdk.ui.chat.social.paging.SocialChatRepository
import com.brarotro.conversations.sdk.ui.chat.social.paging.toChatItem
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Connects the social chat view to this view model for the view's lifetime: paged items, live
 * conversation, comment and event updates, the main comment's post, the loaded signal, errors,
 * direct-message clicks and the refresh after the host was stopped. Every collection is kept in its
 * job, so binding again while a job is active starts no second collector.
 */
fun SocialChatViewModel.bind(view: SocialChatView, viewLifecycleOwner: LifecycleOwner) {
    // Coroutines launched in this scope are cancelled when the view's lifecycle is destroyed.
    val scope = viewLifecycleOwner.lifecycleScope

    // A null job, or one that completed or was cancelled, lets a new collector start.
    if (pagingDataJob?.isActive != true) {
        pagingDataJob = scope.launch { PagedDataCollector.collect(this@bind, viewLifecycleOwner.lifecycle, view) }
    }

    // Conversation updates go to the repository, which maps the items against the new conversation.
    conversationSubscription
        .onEach { UpdateConversationAction(this).invoke(it) }
        .catch { SocialChatErrorCollectorOne(this@bind).invoke(this, it) }
        .launchIfNotActive(conversationJob, viewLifecycleOwner) { conversationJob = it }

    // New comments are replies: one level under the parent comment when the thread has one, else
    // on the same level as the main comment, as the mediator places them.
    sdk.social().childCommentsSubscription(conversationId, SocialChatRepository.PAGE_SIZE)
        .onEach { comments ->
            val treeLevel = if (repository.hasParentComment) 1 else 0
            // treeLevel is read again for every batch, so it follows hasParentComment as that
            // changes. Comments that toChatItem maps to null are skipped.
            comments.mapNotNull { it.toChatItem(treeLevel) }.forEach { MessageInsertHandler.insert(it, this) }
        }
        .catch { SocialChatErrorCollectorTwo(this@bind).invoke(this, it) }
        .launchIfNotActive(childCommentsJob, viewLifecycleOwner) { childCommentsJob = it }

    // Events the chat does not show map to null and are dropped.
    sdk.conversations().conversationEventsSubscription(conversationId, SocialChatRepository.PAGE_SIZE)
        .onEach { events -> events.mapNotNull { it.toChatItem() }.forEach { InsertEventAction(this).invoke(it) } }
        .catch { SocialChatErrorCollectorThree(this@bind).invoke(this, it) }
        .launchIfNotActive(conversationEventsJob, viewLifecycleOwner) { conversationEventsJob = it }

    // Because launchIfNotActive repeats on STARTED, these collections stop when the host stops and
    // run again from the start of the flow after it starts.
    mainCommentFlow
        .onEach { SocialCommentHandler.handleComment(it, view, this) }
        .launchIfNotActive(mainCommentJob, viewLifecycleOwner) { mainCommentJob = it }

    // A new flag is made for each bind call and is shared by every emission of that collection, so
    // it keeps state between signals. A collector kept from an earlier bind keeps the flag of that
    // earlier call.
    val chatLoaded = Ref.BooleanRef()
    chatLoadedSignalFlow
        .onEach { ChatLoadedEmitter.emit(chatLoaded, view, this) }
        .launchIfNotActive(chatLoadedSignalJob, viewLifecycleOwner) { chatLoadedSignalJob = it }

    chatEvents
        .filterIsInstance<ChatEvent.Error>()
        .onEach { ChatErrorHandler.handle(it, view) }
        .launchIfNotActive(chatEventsJob, viewLifecycleOwner) { chatEventsJob = it }

    // Each click launches its own coroutine in the view scope. Handling of two clicks can
    // therefore overlap, and all of it is cancelled with the view.
    view.setMessageDirectMessageClickListener { comment ->
        scope.launch { DirectMessageClickHandler.handleClick(this@bind, view, comment, scope) }
    }

    // This observer is added on every bind call, without the active-job check that the flows have.
    viewLifecycleOwner.lifecycle.addObserver(
        LifecycleEventObserver { _, event -> LifecycleEventHandler.handle(event, this, view) }
    )
}

/**
 * After the host was stopped the list may be stale: the next start reloads it once.
 */
internal fun onHostLifecycleEvent(viewModel: SocialChatViewModel, event: Lifecycle.Event, view: SocialChatView) {
    // Example: after a STOP, the next START refreshes once. A later START with no STOP before it
    // does nothing, and events such as ON_RESUME or ON_PAUSE change nothing.
    when (event) {
        Lifecycle.Event.ON_STOP -> viewModel.refreshListAfterInactivity = true
        Lifecycle.Event.ON_START -> if (viewModel.refreshListAfterInactivity) {
            // The flag is cleared before refresh, so only the first START after a stop reloads.
            viewModel.refreshListAfterInactivity = false
            view.refresh()
        }
        else -> Unit
    }
}
