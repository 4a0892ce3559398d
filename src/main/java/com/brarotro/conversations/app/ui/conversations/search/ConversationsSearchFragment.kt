/*
 * Hosts a search screen whose pager tabs map by position to ConversationsSearchType entries.
 * Toolbar query text is deduplicated, debounced and posted to an activity-scoped view model
 * together with the current tab's type. When the network becomes available again, the latest query
 * is posted again with force set. The pager callback, the tab mediator and the binding are created
 * in onViewCreated and released in onDestroyView.
 */
package com.brarotro.conversations.app.ui.conversations.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.transition.ChangeBounds
import androidx.transition.TransitionSet
import com.google.android.material.tabs.TabLayoutMediator
import com.brarotro.conversations.app.databinding.FragmentConversationsSearchBinding
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView
import com.brarotro.conversations.app.utils.onBecomeAvailable
import com.brarotro.conversations.common.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import unnamed.SearchPageChangeCallback

@AndroidEntryPoint
class ConversationsSearchFragment : Hilt_ConversationsSearchFragment() {

    /**
     * Because it is scoped to the activity, its state outlives this fragment's view.
     */
    private val viewModel: ConversationsSearchViewModel by activityViewModels()
    private val args: ConversationsSearchFragmentArgs by navArgs()

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws.
     */
    private var _binding: FragmentConversationsSearchBinding? = null

    private var tabLayoutMediator: TabLayoutMediator? = null
    private var pageChangeCallback: SearchPageChangeCallback? = null

    /**
     * This is a field rather than saved state, so it survives view recreation while the same
     * fragment instance stays on the back stack.
     */
    private var initKeyboardShown: Boolean = false

    private val binding: FragmentConversationsSearchBinding
        get() = _binding!!

    private fun Int.currentItemToType(): ConversationsSearchType? {
        // An out-of-range position gives null, which callers treat as CONVERSATIONS or as an empty
        // tab title.
        return ConversationsSearchType.entries.getOrNull(this)
    }

    fun postLatestQuery(force: Boolean = false) {
        // Posts nothing when the query flow has no cached value yet.
        binding.toolbar.query.replayCache.firstOrNull()?.let { postQuery(it, force) }
    }

    private fun postQuery(search: String, force: Boolean = false) {
        viewModel.postQuery(Query(search, force, binding.viewPager.currentItem.currentItemToType() ?: ConversationsSearchType.CONVERSATIONS))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = TransitionSet().apply {
            addTransition(ChangeBounds())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentConversationsSearchBinding.inflate(inflater, container, false)
        .also { _binding = it }
        .root

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters before _binding is cleared, because the binding getter would throw
        // afterwards.
        pageChangeCallback?.run(binding.viewPager::unregisterOnPageChangeCallback)
        pageChangeCallback = null
        tabLayoutMediator?.detach()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the my-work view is swapped for its search variant; every other view passes through
        // unchanged.
        val urlSegment = when (val id = args.view.id) {
            NavDrawerView.DefaultView.myWork.id -> NavDrawerView.DefaultView.myWorkSearch
            else -> args.view
        }

        viewModel.setViewData(urlSegment)

        binding.toolbar.query
                .distinctUntilChanged()
                .debounce(300)
                .onEach { query ->
                    postQuery(query)
                }
                .launchWithLifecycle()

        with(binding.viewPager) {
            adapter = SearchTabsAdapter(this@ConversationsSearchFragment)

            tabLayoutMediator = TabLayoutMediator(
                    binding.tabLayout,
                    this
            ) { tab, position ->
                tab.text = when (position.currentItemToType()) {
                    // Gives a null title if the fragment is detached from its context.
                    ConversationsSearchType.CONVERSATIONS -> this@ConversationsSearchFragment.context?.let(urlSegment::name)
                    ConversationsSearchType.MESSAGES -> getString(R.string.messages)
                    null -> ""
                }
            }.apply { attach() }

            pageChangeCallback = SearchPageChangeCallback(this@ConversationsSearchFragment).also { registerOnPageChangeCallback(it) }
        }

        // Reposts the latest query with force set each time the network state becomes available.
        onBecomeAvailable(viewModel.networkState) { postLatestQuery(force = true) }.launchWithLifecycle()

        // Open the keyboard only on the first creation of this fragment
        if (savedInstanceState == null && !initKeyboardShown) {
            binding.toolbar.openKeyboard()
            // Stops the keyboard from reopening when the view is recreated from the back stack,
            // where savedInstanceState is also null.
            initKeyboardShown = true
        }
    }
}
