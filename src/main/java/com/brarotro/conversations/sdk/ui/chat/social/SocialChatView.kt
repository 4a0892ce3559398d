/*
 * Shows a social post above a paged list of comments, with swipe-to-refresh, an error or empty
 * screen, and a snackbar for paging failures. Paging data enters through submitAdapterData into
 * ChatListAdapter. The adapter's load-state listener then picks between content, the error view
 * and the progress indicators. Click listeners set by callers are wrapped and written into the one
 * listener container that the view holder factory also holds. A refresh, whether from a swipe or
 * the error view's retry, reloads the adapter first and then notifies every registered
 * RefreshListener.
 */
package com.brarotro.conversations.sdk.ui.chat.social

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.models.social.SocialPost
import com.brarotro.conversations.sdk.ui.chat.list.adapter.ChatItemViewHolderFactory
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.ChatItemDecoratorProvider
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.ChatItemListenerContainer
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.ChatItemListenerContainerImpl
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.ChatListAdapter
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.style.ChatListStyle
import com.brarotro.conversations.sdk.ui.chat.social.comments.RelatedCommentsViewStyle
import com.brarotro.conversations.sdk.ui.databinding.WidgetSocialChatViewBinding
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.views.ErrorView
import com.brarotro.conversations.sdk.ui.views.SnackbarBuilder

class SocialChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Called each time refresh() runs, after the adapter has been asked to reload, for both the
     * swipe gesture and the error view's retry action.
     */
    interface RefreshListener {
        fun onRefresh()
    }

    /**
     * Passing this view as the parent attaches the inflated layout directly under this
     * ConstraintLayout.
     */
    private val binding = WidgetSocialChatViewBinding.inflate(LayoutInflater.from(context), this)
    private val chatListStyle = ChatListStyle(context, attrs, ChatListStyle.Mode.SOCIAL)
    private val relatedCommentsStyle = RelatedCommentsViewStyle(context, attrs)
    /**
     * Starts with the no-op listeners from the companion object, so items can be clicked before
     * any caller listener is set; the setters below replace single fields of this same instance.
     */
    private val chatItemListenerContainer: ChatItemListenerContainerImpl =
        ChatItemListenerContainerImpl(
            editClickListener = defaultItemEditClickListener,
            imageClickListener = defaultItemImageClickListener,
            directMessageClickListener = defaultItemDirectMessageClickListener,
        )
    /**
     * A no-op default lets triggerDirectMessageRedirection run safely before a handler is set.
     */
    private var directMessageRedirectionHandler: DirectMessageRedirectionHandler = DirectMessageRedirectionHandler { }

    /**
     * The factory receives the same style and listener container instances as this view, so later
     * listener changes go into the container it holds.
     */
    private var chatItemViewHolderFactory: ChatItemViewHolderFactory = ChatItemViewHolderFactory().apply {
        this.chatListStyle = this@SocialChatView.chatListStyle
        this.decoratorProvider = ChatItemDecoratorProvider(this@SocialChatView.chatListStyle)
        this.chatItemListenerContainer = this@SocialChatView.chatItemListenerContainer
    }
    private val adapter: ChatListAdapter =
        ChatListAdapter(chatItemViewHolderFactory)
    private val swipeToRefreshListeners = mutableListOf<RefreshListener>()

    init {
        binding.commentsList.layoutManager = LinearLayoutManager(context).apply {
            // When the style says messages do not start at the top, stacking from the end keeps a
            // short list against the bottom edge.
            stackFromEnd = !chatListStyle.messageStartPositionIsTop
        }
        binding.commentsList.adapter = adapter

        binding.swipeToRefresh.setOnRefreshListener { refresh() }

        // Runs on every change of the adapter's combined load states, including ones caused by
        // refresh() and retry().
        adapter.addLoadStateListener { states -> states.onLoadState() }

        applyStyle(chatListStyle)
    }

    private fun applyStyle(style: ChatListStyle) {
        binding.root.setBackgroundColor(style.backgroundColor)
        binding.appbar.setBackgroundColor(style.backgroundColor)
    }

    /**
     * The refresh state decides which screen shows: an error beats the empty state, and the empty
     * state beats content. For example, with refresh NotLoading, append endOfPaginationReached and
     * 0 items, "no messages" is shown without a retry action; with 3 items, the content is shown.
     */
    private fun CombinedLoadStates.onLoadState() {
        val refresh = refresh
        val append = append

        // The small bottom progress bar tracks appends only, while the swipe spinner tracks full
        // refreshes.
        binding.nextPageProgressBar.isVisible = append is LoadState.Loading
        binding.swipeToRefresh.isRefreshing = refresh is LoadState.Loading

        if (refresh is LoadState.Error) {
            showError(
                context.getString(R.string.cannot_load_messages),
                ErrorView.Image.ERROR,
                refreshAction = true,
                message = refresh.error.message,
            )
        } else if (refresh is LoadState.NotLoading && append.endOfPaginationReached && adapter.itemCount == 0) {
            showError(
                context.getString(R.string.no_messages),
                ErrorView.Image.NO_CONTENT,
                refreshAction = false,
            )
        } else {
            showContent()
        }

        // Append failures reported by the remote mediator are shown as a snackbar with a retry action
        val listendAppend = mediator?.append
        // When no remote mediator is in use, mediator is null, the check is false and no snackbar
        // appears.
        if (listendAppend is LoadState.Error) {
            showMessage(context.getString(R.string.cannot_load_messages)) {
                // retry() asks the adapter to retry the load that failed, rather than reloading
                // the whole list.
                addRetryButton { adapter.retry() }
            }
        }
    }

    private fun showContent() {
        binding.contentWrapper.show()
        binding.appbar.show()
        binding.postView.show()
        binding.errorView.hide()
    }

    /**
     * The adapter reloads before listeners are notified, so listeners run after the reload has
     * been requested.
     */
    internal fun refresh() {
        adapter.refresh()
        swipeToRefreshListeners.forEach { it.onRefresh() }
    }

    internal suspend fun submitAdapterData(data: PagingData<ChatItem>) = adapter.submitData(data)

    /**
     * The content wrapper is hidden only by showError and shown again by showContent, so its
     * visibility tells whether the list is on screen.
     */
    internal fun isChatLoaded() = binding.contentWrapper.visibility == VISIBLE

    internal fun showMessage(
        message: String,
        builder: SnackbarBuilder.() -> SnackbarBuilder = { this },
    ) {
        // The default builder returns the builder unchanged, which gives a plain long snackbar
        // with no action.
        builder(SnackbarBuilder.builder(binding.root, message, Snackbar.LENGTH_LONG)).build().show()
    }

    internal fun showSocialPost(post: SocialPost, onImageClick: (Array<String>, Int) -> Unit) {
        binding.postView.showPost(post, onImageClick)
    }

    /**
     * The message line and the retry action are set only when given, and clear() runs first. After
     * the view is filled, the content and the post are hidden and the error view is shown.
     */
    internal fun showError(
        title: String,
        errorImage: ErrorView.Image,
        refreshAction: Boolean,
        message: String? = null,
    ) =
        with(binding.errorView) {
            clear()
            setImage(errorImage)
            setTitle(title)
            message?.let { setMessage(it) }
            if (refreshAction) {
                setActionText(R.string.retry)
                setAction { refresh() }
            }
        }.also {
            binding.contentWrapper.hide()
            binding.postView.hide()
            binding.errorView.show()
        }

    fun addRefreshListener(listener: RefreshListener) {
        swipeToRefreshListeners.add(listener)
    }

    fun removeRefreshListener(listener: RefreshListener) {
        swipeToRefreshListeners.remove(listener)
    }

    fun setMessageImageClickListener(listener: MessageImageClickListener) {
        // The caller's listener is wrapped and placed in the shared container, so the factory's
        // items call it from then on.
        chatItemListenerContainer.imageClickListener = ChatItemListenerContainer.ImageClickListener {
            listener.onMessageImageClicked(it)
        }
    }

    fun setMessageEditClickListener(listener: MessageEditClickListener) {
        // Only social message items reach the caller, who gets their SocialComment; any other
        // ChatItem type is silently ignored.
        chatItemListenerContainer.editClickListener = ChatItemListenerContainer.EditClickListener { item ->
            (item as? ChatItem.Message.Social)?.let {
                listener.onMessageEditClicked(it.socialComment)
            }
        }
    }

    fun setMessageDirectMessageClickListener(listener: MessageDirectMessageClickListener) {
        // Same filtering as the edit listener: only ChatItem.Message.Social items are passed on,
        // as their SocialComment.
        chatItemListenerContainer.directMessageClickListener = ChatItemListenerContainer.DirectMessageClickListener { item ->
            (item as? ChatItem.Message.Social)?.let {
                listener.onDirectMessageClicked(it.socialComment)
            }
        }
    }

    fun setRelatedCommentsClickListener(listener: RelatedCommentsClickListener) {
        // The related-comments button is made visible only once a listener is set. The listener
        // receives both styles read from this view's attributes.
        binding.showRelatedComments.apply {
            show()
            setOnClickListener { listener.onRelatedCommentsClicked(chatListStyle, relatedCommentsStyle) }
        }
    }

    fun setDirectMessageRedirectionHandler(handler: DirectMessageRedirectionHandler) {
        this.directMessageRedirectionHandler = handler
    }

    /**
     * Forwards to whichever handler was set last, or to the no-op default if none was set.
     */
    internal fun triggerDirectMessageRedirection(socialDirectMessageRedirection: SocialDirectMessageRedirection) {
        this.directMessageRedirectionHandler.onDirectMessageRedirection(socialDirectMessageRedirection)
    }

    internal fun scrollToEnd() {
        // Scrolls to the last position by adapter count, which is the newest item when the list is
        // stacked from the end.
        binding.commentsList.scrollToPosition(adapter.itemCount - 1)
    }

    fun interface MessageImageClickListener {
        fun onMessageImageClicked(url: String)
    }

    fun interface MessageEditClickListener {
        fun onMessageEditClicked(originalMessage: SocialComment)
    }

    fun interface MessageDirectMessageClickListener {
        fun onDirectMessageClicked(originalMessage: SocialComment)
    }

    fun interface DirectMessageRedirectionHandler {
        fun onDirectMessageRedirection(socialDirectMessageRedirection: SocialDirectMessageRedirection)
    }

    fun interface RelatedCommentsClickListener {
        fun onRelatedCommentsClicked(
            chatStyle: ChatListStyle,
            relatedCommentsStyle: RelatedCommentsViewStyle,
        )
    }

    /**
     * Shared no-op listeners used as the initial values of the listener container.
     */
    companion object {
        internal val defaultItemEditClickListener = ChatItemListenerContainer.EditClickListener { }
        internal val defaultItemImageClickListener = ChatItemListenerContainer.ImageClickListener { }
        internal val defaultItemDirectMessageClickListener =
            ChatItemListenerContainer.DirectMessageClickListener { }
    }
}
