/*
 * Lets the user pick or clear the form assigned to a conversation from a paged autocomplete list.
 * Navigation arguments seed both the list adapter and the local FormsViewModel. A choice goes to
 * the conversation details view model shared across its navigation graph, and then the dialog
 * closes.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details.form

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingDataAdapter
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.models.FormTitle
import com.brarotro.conversations.app.ui.conversations.handling.details.ConversationDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.FlowPreview
import unnamed.AutocompleteAdapter

@AndroidEntryPoint
@FlowPreview
class FormsAutocompleteDialogFragment : Hilt_FormsAutocompleteDialogFragment<FormTitle>() {

    private val args by navArgs<FormsAutocompleteDialogFragmentArgs>()

    /**
     * Scoped to the conversation details navigation graph, so assignments made here reach the same
     * instance other destinations in that graph use.
     */
    private val parentViewModel: ConversationDetailsViewModel by hiltNavGraphViewModels(
        R.id.conversation_details_nav_graph
    )

    override val viewModel: FormsViewModel by viewModels()

    override val hint: String
        get() = args.hint

    override val title: String
        get() = args.title

    override val menuRes: Int? = null

    override fun createAdapter(): PagingDataAdapter<FormTitle, *> {
        return AutocompleteAdapter(
            args.selectedForm,
            this::onFormSelected,
            this::onFormUnselected
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reassigned from the navigation arguments on every view creation, including after
        // recreation.
        viewModel.conversationId = args.conversationId
        viewModel.selectedForm = args.selectedForm
    }

    private fun onFormSelected(title: FormTitle) {
        // A title without an id is assigned as an empty string rather than null.
        parentViewModel.assignForm(title.id.orEmpty())
        findNavController().navigateUp()
    }

    private fun onFormUnselected() {
        parentViewModel.unAssignForm()
        findNavController().navigateUp()
    }
}
