/*
 * Shows an agent's profile and lets the agent change status through a bottom sheet. Once the view
 * exists, the view model's agent, error and loading flows are collected. Each agent emission
 * rewrites the toolbar title, the status icon tint and the status text, and wires the status
 * clicker to that agent. updateFields fetches the status list, turns it into sheet rows with two
 * fixed custom options appended, shows the sheet, and sends the chosen option to
 * updateAgentStatus. statusDialog is shared state: it holds the open sheet and is cleared on
 * error, after an update emits, and when the view is destroyed.
 */
package com.brarotro.conversations.app.ui.agent_profile

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeUtils
import com.brarotro.conversations.common.R
import com.brarotro.conversations.app.R as AppR
import com.brarotro.conversations.app.models.EffectiveStatusMobile
import com.brarotro.conversations.app.ui.base.AbsVMBaseFragment
import com.brarotro.conversations.app.ui.views.BottomSheetChooser
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import com.brarotro.conversations.sdk.models.agent.CustomAgentStatus
import com.brarotro.conversations.sdk.utils.getColorInt
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import unnamed.AgentProfileRefreshListener
import unnamed.AgentStatusClickListener
import unnamed.BottomSheetRow
import unnamed.CUSTOM_OPTION_SET_AVAILABLE
import unnamed.CUSTOM_OPTION_TERMINATE
import unnamed.FragmentAgentProfileBinding
import unnamed.StatusOption

class AgentProfileFragment : AbsVMBaseFragment<AgentProfileViewModel>(AgentProfileViewModel::class) {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAgentProfileBinding

    /**
     * Holds the sheet currently shown, or null, so the error, update and teardown paths can close
     * it.
     */
    private var statusDialog: AppCompatDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAgentProfileBinding.bind(inflater.inflate(AppR.layout.fragment_agent_profile, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        // Dismissing before super keeps the sheet from staying on screen after the fragment's view
        // is gone.
        statusDialog?.dismiss()
        statusDialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.agentFlow.onEach(::updateView).applyAction()
        viewModel.errors.onEach {
            // An error closes any open status sheet before its message is shown.
            statusDialog?.dismiss()
            statusDialog = null
            MaterialShapeUtils.i0(messageAnchor(), it.message, null, 0, 6, null)
        }.applyAction()
        viewModel.loading.onEach(::toggleLoading).applyAction()
        binding.swipeToRefreshAgent.setOnRefreshListener(AgentProfileRefreshListener(this))
    }

    private fun toggleLoading(isLoading: Boolean) {
        // Writes isRefreshing only when it differs, so repeated equal loading values cause no
        // writes.
        if (binding.swipeToRefreshAgent.isRefreshing != isLoading) {
            binding.swipeToRefreshAgent.isRefreshing = isLoading
        }
    }

    private fun updateView(agent: Agent) {
        agent.displayName?.let { binding.toolbar.title = it }

        binding.agentStatusInputLayout.setStartIconTintList(
            ColorStateList.valueOf(getColorInt(requireContext(), MaterialShapeUtils.p0(agent.effectiveStatus)))
        )

        // The mobile-available case is chosen by system name, falling back to status name. For
        // example, if one of the first four EffectiveStatusMobile entries has statusName "Busy",
        // an effectiveStatusName of "busy" matches case-insensitively and shows that entry's
        // string; with no match the raw name is shown.
        val statusText = if ((agent.systemStatusName ?: agent.statusName) == "Available (mobile)") {
            EffectiveStatusMobile.values().take(4)
                .firstOrNull {
                    it.statusName.equals(
                        agent.effectiveStatusName,
                        ignoreCase = true
                    )
                }
                ?.let { getString(it.nameRes) } ?: agent.effectiveStatusName

        } else if (agent.effectiveStatusName in statusNames) {
            // Only the three names in statusNames, matched case-sensitively, get a resource-based
            // label here.
            getString(MaterialShapeUtils.w0(agent.effectiveStatus))

        } else {
            agent.effectiveStatusName
        }
        // A null text from a branch that yields the raw name falls back to the resource-based
        // label.
        binding.agentStatusEditText.setText(statusText ?: getString(MaterialShapeUtils.w0(agent.effectiveStatus)))

        // A null or blank id disables the clicker, though the listener is still attached.
        binding.agentStatusClicker.isEnabled = !agent.id.isNullOrBlank()
        binding.agentStatusClicker.setOnClickListener(AgentStatusClickListener(this, agent))
    }

    suspend fun updateFields(agent: Agent) {
        // Takes only the first emission; a flow that completes without emitting yields null and no
        // sheet is shown.
        val statuses = viewModel.fetchStatuses(false).firstOrNull()
        if (statuses == null) {
            return
        }

        val options = (statuses
            .takeIf { it.isNotEmpty() }
            ?.map {
                var option = StatusOption(it.statusName, it.systemStatusName, it.statusGroup, null)

                // Only systemStatusName is checked here, unlike updateView; the unlabelled option
                // is kept when no mobile entry matches.
                if (it.systemStatusName == "Available (mobile)") {
                    EffectiveStatusMobile.values()
                        .take(4)
                        .firstOrNull { status -> status.statusName.equals(it.statusName, ignoreCase = true) }
                        ?.let { effectiveStatusMobile ->
                            val newLabel = getString(effectiveStatusMobile.nameRes)
                            option = StatusOption(it.statusName, it.systemStatusName, it.statusGroup, newLabel)
                        }
                } else if (it.statusName in statusNames) {
                    val newLabel = getString(MaterialShapeUtils.w0(it.statusGroup))
                    option = StatusOption(it.statusName, it.systemStatusName, it.statusGroup, newLabel)
                }

                return@map option
            }
            ?: AgentStatus.values().take(4)
                .map { status ->
                    val label = getString(MaterialShapeUtils.w0(status))
                    // An empty or missing list falls back to the first four AgentStatus values,
                    // each using its localized label as both status name and system name.
                    StatusOption(label, label, status, null)
                })
        // Sanitizing
        .filter { !it.statusName.isNullOrBlank() }
        .plus(listOf(CUSTOM_OPTION_SET_AVAILABLE, CUSTOM_OPTION_TERMINATE))

        // Row titles prefer the label over statusName, and each row keeps its option as obj so a
        // selection yields it back.
        val rows = options.map {
            BottomSheetRow(
                title = it.label ?: it.statusName.orEmpty(),
                obj = it,
                icon = ContextCompat.getDrawable(requireContext(), R.drawable.cm_ic_status_dot),
                iconColor = getColorInt(requireContext(), MaterialShapeUtils.p0(it.statusGroup))
            )
        }

        // Index of the agent's current custom status, used to preselect its row
        var preselectIndex: Int? = null
        // Preselection happens only when the agent's custom status is the effective one; for
        // example, statusName "Lunch" with effectiveStatusName "Offline" preselects nothing.
        if (agent.statusName == agent.effectiveStatusName) {
            options.find {
                it.statusName == agent.statusName
            }?.let {
                preselectIndex = options.indexOf(it)
            }
        }

        val bottomSheet = BottomSheetChooser<StatusOption>(requireContext()).apply {
            title = R.string.set_agent_status
            setRows(rows)
            // rows and options share indices, so rows[it].obj is the option found above.
            preselectIndex?.let { selectRow(rows[it].obj) }
        }

        // flatMapLatest cancels an update still in flight when a newer row is selected.
        val updateStatusFlow = bottomSheet
            .selectedRow
            .flatMapLatest { option ->
                return@flatMapLatest viewModel
                    .updateAgentStatus(CustomAgentStatus(option.statusName, option.systemStatusName, option.statusGroup))
            }

        updateStatusFlow
            .onEach {
                // Each emission of the update flow closes the sheet.
                statusDialog?.dismiss()
                statusDialog = null
            }
            .applyAction()

        // The sheet is shown before its reference is stored.
        statusDialog = bottomSheet.build().also { it.show() }
    }

    /**
     * Compared exactly and case-sensitively against effective and listed status names.
     */
    val statusNames = arrayOf(
        "Away",
        "Busy",
        "Offline",
    )

    companion object {
        const val INITIAL_INDEX = 0
    }

}
