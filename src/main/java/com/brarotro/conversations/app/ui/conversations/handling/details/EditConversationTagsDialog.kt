/*
 * Connects the tag editor to the shared ConversationDetailsViewModel. Flows from the view model
 * drive the chips and the loading indicator, while taps from the adapter and the two observers
 * feed changes back. Everything that touches views is collected in the view lifecycle's scope, and
 * the binding exists only between onCreateView and onDestroyView.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.databinding.DialogEditConversationTagsBinding
import com.brarotro.conversations.sdk.models.tag.Tag
import com.brarotro.conversations.sdk.ui.utils.ViewUtils
import com.brarotro.conversations.sdk.ui.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import unnamed.ConversationTagsAdapter

/**
 * Full-screen dialog for the tags of the conversation in the details screen: the current tags as
 * closable chips, and a search field whose suggestions add a tag when tapped. It shares the
 * details screen's view model, so changes show there at once.
 */
@AndroidEntryPoint
class EditConversationTagsDialog : Hilt_EditConversationTagsDialog() {

    /**
     * Null outside the view's lifetime; reading binding then throws NullPointerException from the
     * !! operator.
     */
    private var _binding: DialogEditConversationTagsBinding? = null
    val binding: DialogEditConversationTagsBinding get() = _binding!!

    /**
     * Scoped to the conversation_details_nav_graph back stack entry, so this dialog and the
     * details screen receive the same instance.
     */
    val viewModel: ConversationDetailsViewModel by hiltNavGraphViewModels(R.id.conversation_details_nav_graph)

    val adapter = ConversationTagsAdapter()

    /** Names of the conversation's current tags, left out of the suggestions. */
    var selectedTags: Set<String> = emptySet()
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogEditConversationTagsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.tagSuggestions.adapter = adapter

        // launchIn on the view lifecycle's scope cancels these collectors when the view is
        // destroyed and starts new ones for the next view.
        viewModel.conversationTags
            .onEach { tags -> showTags(tags) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.loading
            .onEach { binding.loading.visible(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Each event is cast to Tag, so an event of another type throws ClassCastException inside
        // this collector.
        adapter.tagEventsFlow
            .onEach { onTagClick(it as Tag) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The observers run only while the view is at least STARTED; they are cancelled when it
        // stops and launched again when it restarts.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { SuggestionsObserver(this@EditConversationTagsDialog).observe() }
                launch { TagInputObserver(this@EditConversationTagsDialog).observe() }
            }
        }
        // An empty query asks for the first list of suggestions, passing whatever names
        // selectedTags holds at this moment.
        viewModel.searchTags("", selectedTags)
    }

    private fun showTags(tags: List<Tag>) {
        // Tags without a name are dropped and the Set merges equal names, so two tags called the
        // same show as one chip.
        selectedTags = tags.mapNotNull { it.name }.toSet()
        // Every emission rebuilds the chips from scratch; removing all views first keeps old or
        // doubled chips from staying.
        binding.chipGroup.removeAllViews()
        selectedTags.forEach { name ->
            binding.chipGroup.addView(
                ViewUtils.createTagChip(requireContext(), name, onCloseClick = { viewModel.removeTag(it) })
            )
        }
    }

    /** Adds the tapped suggestion to the conversation and starts a new search. */
    suspend fun onTagClick(tag: Tag) {
        // A tag with a null name is ignored and nothing is added.
        val name = tag.name ?: return
        viewModel.addTag(name)
        binding.tags.setText("")
    }

    override fun onDestroyView() {
        // The adapter is a field that outlives the view, so it is detached first; _binding is
        // cleared only after super, so the binding is still usable during the base class's
        // teardown.
        binding.tagSuggestions.adapter = null
        super.onDestroyView()
        _binding = null
    }
}
