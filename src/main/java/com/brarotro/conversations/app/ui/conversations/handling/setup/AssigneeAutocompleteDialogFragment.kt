/*
 * Lets the user pick a conversation assignee from a paged list of agents. Tapping a row does not
 * assign at once; it asks the fragment's view model to check the agent's availability in the queue
 * from the navigation arguments. The view model answers through availabilityAction, and each of
 * the four outcomes either assigns straight away or first shows a confirmation dialog. Assigning
 * writes the agent to a view model shared across the conversation setup navigation graph and then
 * navigates up, so the choice outlives this dialog.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingDataAdapter
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.views.CustomAlertDialog
import com.brarotro.conversations.app.ui.views.autocomplete.AutocompleteDialogFragment
import com.brarotro.conversations.sdk.models.agent.Agent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.brarotro.conversations.common.R as CommonR

@AndroidEntryPoint
class AssigneeAutocompleteDialogFragment :
    Hilt_AssigneeAutocompleteDialogFragment<Agent>() {

    override val menuRes: Int? = null

    private val args: AssigneeAutocompleteDialogFragmentArgs by navArgs()

    /**
     * Scoped to conversation_setup_nav_graph, so the setup screens in that graph share this same
     * instance, which is how the chosen assignee reaches them.
     */
    private val parentViewModel: ConversationSetupViewModel by hiltNavGraphViewModels(R.id.conversation_setup_nav_graph)

    override val viewModel: AssigneeViewModel by viewModels()

    override val hint: String
        get() = args.hint

    override val title: String
        get() = args.title

    override fun createAdapter(): PagingDataAdapter<Agent, *> {
        // The adapter is given both the logged-in agent and the currently assigned one; a row
        // click, whose agent may be null, only starts an availability check.
        return AgentAdapter(
            loggedAgent = viewModel.getAgent(),
            assignedAgent = args.assignedAgent,
            onRowClick = { agent: Agent? ->
                viewModel.checkAvailability(agent, args.queueId)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copied from the navigation arguments each time the view is created.
        viewModel.queueId = args.queueId
        viewModel.channel = args.channel

        // Collection runs only while the view lifecycle is at least STARTED and is cancelled with
        // the view, so no dialog is built for a destroyed view.
        viewModel.availabilityAction
            .onEach { availabilityAction ->
                when (availabilityAction) {
                    is AvailabilityAction.Available -> updateAssigneeAndCloseDialog(availabilityAction.agent)
                    is AvailabilityAction.Unavailable -> createAgentUnavailableDialog(availabilityAction)
                    is AvailabilityAction.MakeMeAvailable -> createMakeMeAvailableDialog(availabilityAction)
                    is AvailabilityAction.MakeAgentAvailable -> createMakeAgentAvailableDialog(availabilityAction)
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The message uses the error title when it is non-null and falls back to the detail
        // otherwise.
        viewModel.error
            .onEach { showMessage(it.title ?: it.detail) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Builds both make-available prompts. Choice 0 is the positive option, formatted with the
     * queue name, and choice 1 is the negative one. Pressing Assign always assigns the agent;
     * availability changes only if choice 0 was selected.
     */
    private fun createAgentAvailabilityDialog(
        availabilityAction: AvailabilityAction,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveChoice: Int,
        @StringRes negativeChoice: Int,
        agentId: String? = null
    ) {
        // Starts false, so pressing Assign without picking a choice assigns without changing
        // availability.
        var makeAvailable = false
        CustomAlertDialog(
            context = requireContext(),
            title = getString(title),
            positiveText = getString(CommonR.string.assign),
            negativeText = getString(CommonR.string.cancel),
            message = getString(message),
            singleChoices = listOf(getString(positiveChoice, args.queueName), getString(negativeChoice)),
            singleChoiceListener = { choice ->
                makeAvailable = choice == 0
            },
            positiveAction = {
                if (makeAvailable) {
                    // agentId is null when called from createMakeMeAvailableDialog and the agent's
                    // id when called from createMakeAgentAvailableDialog.
                    viewModel.makeAvailable(args.queueId, agentId)
                }
                updateAssigneeAndCloseDialog(availabilityAction.agent)
            }
        ).show()
    }

    /**
     * Shows only a confirmation: Assign assigns the unavailable agent anyway, and Cancel keeps
     * this picker open.
     */
    private fun createAgentUnavailableDialog(availabilityAction: AvailabilityAction) {
        CustomAlertDialog(
            context = requireContext(),
            title = getString(CommonR.string.assign_super_message),
            positiveText = getString(CommonR.string.assign),
            negativeText = getString(CommonR.string.cancel),
            positiveAction = {
                updateAssigneeAndCloseDialog(availabilityAction.agent)
            }
        ).show()
    }

    /**
     * The shared view model is updated before navigateUp pops this dialog, so the assignee is set
     * by the time the previous screen is shown.
     */
    private fun updateAssigneeAndCloseDialog(agent: Agent?) {
        parentViewModel.updateAssignee(
            conversationId = args.conversationId,
            agent = agent
        )
        findNavController().navigateUp()
    }

    /**
     * Leaves agentId at its default of null.
     */
    private fun createMakeMeAvailableDialog(availabilityAction: AvailabilityAction) {
        createAgentAvailabilityDialog(
            availabilityAction = availabilityAction,
            title = CommonR.string.assign_agent_title,
            message = CommonR.string.assign_agent_message,
            positiveChoice = CommonR.string.assign_agent_change_availability,
            negativeChoice = CommonR.string.assign_agent_ignore_availability
        )
    }

    /**
     * Passes the action agent's id, which is null when that agent is null.
     */
    private fun createMakeAgentAvailableDialog(availabilityAction: AvailabilityAction) {
        createAgentAvailabilityDialog(
            availabilityAction = availabilityAction,
            title = CommonR.string.assign_other_agent_title,
            message = CommonR.string.assign_other_agent_message,
            positiveChoice = CommonR.string.assign_other_agent_change_availability,
            negativeChoice = CommonR.string.assign_other_agent_ignore_availability,
            agentId = availabilityAction.agent?.id
        )
    }
}
