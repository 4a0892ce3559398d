/*
 * Shows a full-screen dialog that lists related comments for a post, or for one parent comment, as
 * a paged chat list. newInstance puts the two ids into the fragment arguments. It passes the
 * managers, styles and conversation through the secondary constructor into
 * RelatedCommentsVmFactory, which the view model delegate uses. onViewCreated styles the list and
 * toolbar and wires pull-to-refresh. It then feeds the view model's paging flow into the adapter,
 * while the adapter's load states drive handleLoadState, which switches between the list, the
 * error view and a snackbar. The binding is non-null only from onCreateView until onDestroy.
 */
package com.brarotro.conversations.sdk.ui.chat.social.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.managers.SocialManager
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.ui.chat.list.adapter.ChatItemViewHolderFactory
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.ChatItemDecoratorProvider
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.ChatItemListenerContainerImpl
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.ChatListAdapter
import com.brarotro.conversations.sdk.ui.chat.list.style.ChatListStyle
import com.brarotro.conversations.sdk.ui.chat.social.SocialChatView
import com.brarotro.conversations.sdk.ui.databinding.DialogRelatedCommentsBinding
import com.brarotro.conversations.sdk.ui.image.preview.ImagePreviewDialogFragment
import com.brarotro.conversations.sdk.ui.utils.getDrawableCompat
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.views.ErrorView
import com.brarotro.conversations.sdk.ui.views.SnackbarBuilder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The empty primary constructor is the one the fragment manager uses when it recreates the
 * fragment from its arguments.
 */
class RelatedCommentsDialogFragment() : DialogFragment() {

    companion object {
        private const val RELATED_COMMENTS_POST_ID_ARG = "RELATED_COMMENTS_POST_ID_ARG"
        private const val RELATED_COMMENTS_PARENT_COMMENT_ID_ARG = "RELATED_COMMENTS_PARENT_COMMENT_ID_ARG"

        /**
         * Only the two ids go into the Bundle. The managers, styles and conversation cannot be
         * bundled, so they reach the view model through the factory instead.
         */
        fun newInstance(
            postId: String,
            parentCommentId: String?,
            socialManager: SocialManager,
            agentsManager: AgentsManager,
            chatListStyle: ChatListStyle,
            relatedCommentsViewStyle: RelatedCommentsViewStyle,
            conversation: ConversationGraphql?
        ): RelatedCommentsDialogFragment {
            val args = Bundle()
                .apply {
                    putString(RELATED_COMMENTS_POST_ID_ARG, postId)
                    // A null parent id is stored as is and read back as null in onViewCreated.
                    putString(RELATED_COMMENTS_PARENT_COMMENT_ID_ARG, parentCommentId)
                }
            val vmFactoryArgs = RelatedCommentsVmFactoryArgs(
                socialManager = socialManager,
                agentsManager = agentsManager,
                chatListStyle = chatListStyle,
                relatedCommentsViewStyle = relatedCommentsViewStyle,
                conversation = conversation
            )
            return RelatedCommentsDialogFragment(vmFactoryArgs).apply { arguments = args }
        }
    }

    /**
     * The delegate creates the view model on first access, in onViewCreated. This happens after
     * the secondary constructor has already set the factory's args.
     */
    private val viewModel: RelatedCommentsViewModel by viewModels { RelatedCommentsVmFactory }
    /**
     * The image click listener opens a preview of the single clicked URL. It does nothing when the
     * fragment has no activity.
     */
    private val chatItemViewHolderFactory: ChatItemViewHolderFactory = ChatItemViewHolderFactory().apply {
        chatItemListenerContainer = ChatItemListenerContainerImpl(
            SocialChatView.defaultItemEditClickListener,
            { url ->
                val imagePreview = ImagePreviewDialogFragment.newInstance(arrayOf(url))
                activity?.supportFragmentManager?.let { imagePreview.show(it, "imagePreview") }
            },
            SocialChatView.defaultItemDirectMessageClickListener
        )
    }
    /**
     * Both the adapter and the view holders use the same factory, so the style and decorator that
     * onViewCreated sets on the factory apply to every row.
     */
    private val adapter: ChatListAdapter by lazy {
        ChatListAdapter(chatItemViewHolderFactory)
    }
    private var _binding: DialogRelatedCommentsBinding? = null
    /**
     * This throws if used before onCreateView or after onDestroy.
     */
    private val binding get() = _binding!!

    constructor(vmFactoryArgs: RelatedCommentsVmFactoryArgs) : this() {
        // Hands the arguments to the shared view model factory.
        RelatedCommentsVmFactory.args = vmFactoryArgs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.brarotro.conversations.sdk.ui.R.style.CM_Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogRelatedCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Detaches the refresh listener, whose lambda captures the adapter, before the binding is
        // dropped.
        binding.swipeToRefresh.setOnRefreshListener(null)
        _binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing post id becomes an empty string rather than null.
        val postId = requireArguments().getString(RELATED_COMMENTS_POST_ID_ARG, "")
        val parentCommentId = requireArguments().getString(RELATED_COMMENTS_PARENT_COMMENT_ID_ARG, null)

        val chatListStyle = viewModel.chatListStyle
        chatItemViewHolderFactory.chatListStyle = chatListStyle
        chatItemViewHolderFactory.decoratorProvider = ChatItemDecoratorProvider(chatListStyle)

        applyStyle(viewModel.chatListStyle, viewModel.relatedCommentsViewStyle)

        setUpToolbar()

        binding.commentsList.adapter = adapter
        binding.swipeToRefresh.setOnRefreshListener { adapter.refresh() }
        // flowWithLifecycle collects only while the view is at least STARTED. When the view
        // returns to that state, it re-collects and handleLoadState runs again.
        adapter.loadStateFlow
            .onEach(::handleLoadState)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // collectLatest cancels the submitData call for older PagingData as soon as the view model
        // emits a new one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadComments(postId, parentCommentId)
                .collectLatest { adapter.submitData(it) }
        }
    }

    private fun applyStyle(
        chatListStyle: ChatListStyle,
        relatedCommentsViewStyle: RelatedCommentsViewStyle
    ) {
        with(binding) {
            root.setBackgroundColor(chatListStyle.backgroundColor)
            toolbar.setBackgroundColor(relatedCommentsViewStyle.toolbarBackgroundColor)
            toolbar.setTitleTextColor(relatedCommentsViewStyle.toolbarTitleColor)
            toolbar.setNavigationIconTint(relatedCommentsViewStyle.toolbarNavIconTint)
            // Uses the built-in back arrow when the style supplies no navigation icon.
            toolbar.navigationIcon = relatedCommentsViewStyle.toolbarNavIcon ?: requireContext().getDrawableCompat(
                com.brarotro.conversations.common.R.drawable.cm_ic_back_arrow
            )
        }
    }

    private fun setUpToolbar() {
        with(binding) {
            toolbar.setNavigationOnClickListener { dismiss() }
        }
    }

    /**
     * Examples: refresh Error shows the error view with the error text and a retry action. Refresh
     * NotLoading, with append at end of pagination and 0 items, shows the empty view without
     * retry. Every other case shows the list. An append error also shows a snackbar, whichever
     * view is visible.
     */
    private fun handleLoadState(states: CombinedLoadStates) {
        val refresh = states.refresh
        val append = states.append
        with(binding) {
            // The spinner stays on while either the first page or a later page is loading.
            swipeToRefresh.isRefreshing = refresh is LoadState.Loading || append is LoadState.Loading
        }
        if (refresh is LoadState.Error) {
            showError(
                title = getString(R.string.cannot_load_messages),
                errorImage = ErrorView.Image.ERROR,
                retryAction = true,
                message = refresh.error.message
            )
        } else if (refresh is LoadState.NotLoading && append.endOfPaginationReached && adapter.itemCount == 0) {
            showError(
                title = getString(R.string.no_messages),
                errorImage = ErrorView.Image.NO_CONTENT,
                retryAction = false
            )
        } else {
            showContent()
        }
        if (append is LoadState.Error) {
            // The snackbar's retry re-requests only the failed append, while the error view's
            // retry reloads from the first page.
            showMessage(getString(R.string.cannot_load_messages)) {
                addRetryButton { adapter.retry() }
            }
        }
    }

    private fun showContent() {
        with(binding) {
            commentsList.show()
            error.hide()
        }
    }

    private fun showError(
        title: String,
        errorImage: ErrorView.Image,
        retryAction: Boolean,
        message: String? = null
    ) {
        with(binding) {
            // Clearing first stops a message or retry action from an earlier error from staying on
            // the empty-state view, which sets neither.
            error.clear()
            error.setImage(errorImage)
            error.setTitle(title)
            if (message != null) {
                error.setMessage(message)
            }
            if (retryAction) {
                error.setActionText(R.string.retry)
                error.setAction { adapter.refresh() }
            }
            error.show()
            commentsList.hide()
        }
    }

    /**
     * The default builder returns the snackbar builder unchanged. Callers can chain extras, such
     * as a retry button, before the short snackbar is built and shown on the dialog root.
     */
    fun showMessage(
        message: String,
        builder: SnackbarBuilder.() -> SnackbarBuilder = { this }
    ) {
        builder(
            SnackbarBuilder
                .builder(binding.root, message, BaseTransientBottomBar.LENGTH_SHORT)
        )
            .build()
            .show()
    }
}
