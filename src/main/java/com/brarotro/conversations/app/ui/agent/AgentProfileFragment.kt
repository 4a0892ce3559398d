/*
 * Shows an agent's profile (status, id, timezone, language and assigned queues) and sends the
 * user's edits back to the view model. Data comes in through the view model's agent, errors,
 * loading and assignedQueues flows, which onViewCreated collects and renders through updateView,
 * toggleLoading and the queue adapter. Edits go out through updateAgentStatus, updateProfile,
 * refreshAgent and updateQueueAvailability. The status picker is a bottom sheet built on each
 * click and held in statusesDialog until a choice, an error or view teardown dismisses it. The
 * view binding exists only between onCreateView and onDestroyView, so every binding access must
 * fall inside that window.
 */
package com.brarotro.conversations.app.ui.agent

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.brarotro.conversations.app.databinding.FragmentAgentProfileBinding
import com.brarotro.conversations.app.databinding.RowQueueAvailabilityItemBinding
import com.brarotro.conversations.app.models.AssignedQueue
import com.brarotro.conversations.app.models.CustomAgentStatusUi
import com.brarotro.conversations.app.models.EffectiveStatusMobile
import com.brarotro.conversations.app.ui.views.BottomSheetChooser
import com.brarotro.conversations.app.ui.views.BottomSheetRow
import com.brarotro.conversations.app.utils.alignRtl
import com.brarotro.conversations.app.utils.getAgentLanguageId
import com.brarotro.conversations.app.utils.toColor
import com.brarotro.conversations.app.utils.toReadableName
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import com.brarotro.conversations.sdk.models.agent.CustomAgentStatus
import com.brarotro.conversations.sdk.models.agent.Language
import com.brarotro.conversations.sdk.models.agent.TimeZone
import com.brarotro.conversations.sdk.models.agent.UserProfile
import com.brarotro.conversations.sdk.ui.utils.getColorCompat
import com.brarotro.conversations.sdk.ui.utils.getColorStateListCompat
import com.brarotro.conversations.sdk.ui.utils.getDrawableCompat
import com.brarotro.conversations.sdk.ui.utils.hideKeyboard
import com.brarotro.conversations.sdk.ui.utils.saveToClipboard
import com.brarotro.conversations.sdk.ui.utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AutoCompleteAdapter

@AndroidEntryPoint
internal class AgentProfileFragment : Hilt_AgentProfileFragment<AgentProfileViewModel>(AgentProfileViewModel::class) {

    /**
     * Backing field for binding. It is non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentAgentProfileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, including from listeners or
     * coroutines that are still running after the view is gone.
     */
    private val binding get() = _binding!!
    /**
     * Holds the status sheet that is showing, so it can be dismissed when a row is picked, when an
     * error arrives or when the view is destroyed.
     */
    private var statusesDialog: BottomSheetDialog? = null
    /**
     * Status names listed here are shown with the localized label of their status group instead of
     * the raw server name. Matching is exact and case-sensitive.
     */
    private val basicStatusNames = arrayOf("Away", "Busy", "Offline")
    /**
     * These mappings feed both the dropdown adapter and the text written back into the field after
     * a pick, so the list and the field show the same string.
     */
    private val languageTextMapping: (language: Language) -> String = { it.localName }
    private val timezoneTextMapping: (timezone: TimeZone) -> String = { it.timeZoneName }

    /**
     * A queue row toggle passes the queue id and the new availability straight to the view model.
     * The list is then redrawn from the assignedQueues flow.
     */
    private val assignedQueuesAdapter = AssignedQueueAdapter { queueId, availability ->
        viewModel.updateQueueAvailability(queueId, availability)
    }

    /**
     * Only two cases get a localized name: a mobile system status whose name EffectiveStatusMobile
     * recognises, and a basic status name. Any other status gets null, and callers then fall back
     * to statusName. For example, "Busy" takes its label from its group's readable name, while a
     * custom "Lunch" gets null and is shown as "Lunch".
     */
    private fun createCustomAgentStatusUi(customAgentStatus: CustomAgentStatus) =
        if (customAgentStatus.systemStatusName == "Available (mobile)") {
            val mobileStatus = EffectiveStatusMobile.fromStatusName(customAgentStatus.statusName)
            if (mobileStatus != null) {
                CustomAgentStatusUi(
                    customAgentStatus.statusName,
                    customAgentStatus.systemStatusName,
                    customAgentStatus.statusGroup,
                    getString(mobileStatus.statusNameRes),
                )
            } else {
                CustomAgentStatusUi(
                    customAgentStatus.statusName,
                    customAgentStatus.systemStatusName,
                    customAgentStatus.statusGroup,
                    null
                )
            }
        } else {
            if (basicStatusNames.contains(customAgentStatus.statusName)) {
                CustomAgentStatusUi(
                    customAgentStatus.statusName,
                    customAgentStatus.systemStatusName,
                    customAgentStatus.statusGroup,
                    getString(customAgentStatus.statusGroup.toReadableName()),
                )
            } else {
                CustomAgentStatusUi(
                    customAgentStatus.statusName,
                    customAgentStatus.systemStatusName,
                    customAgentStatus.statusGroup,
                    null
                )
            }
        }

    /**
     * Rows with a blank name are dropped. The rest are sorted by group name and then by status
     * name, so statuses cluster by group. Picking a row first dismisses the sheet. flatMapConcat
     * then runs updateAgentStatus for each pick, one after another, and the chain is collected on
     * the fragment lifecycle.
     */
    @VisibleForTesting
    internal fun createStatusesDialog(agent: Agent, statuses: List<CustomAgentStatus>): BottomSheetDialog {
        val statusesUi = mapCustomStatuses(statuses).filter { customAgentStatusUi ->
            !customAgentStatusUi.statusName.isNullOrBlank()
        }.sortedWith(
            compareBy(
                { it.statusGroup?.name },
                { it.statusName }
            )
        )

        val statusesRows = statusesUi.map { status ->
            BottomSheetRow(
                text = status.localizedStatusName ?: status.statusName.orEmpty(),
                identifier = status,
                smallIcon = context?.getDrawableCompat(R.drawable.cm_ic_status_dot),
                smallIconTint = requireContext().getColorCompat(status.statusGroup.toColor()),
            )
        }
        // A row is preselected only when the agent's chosen status is also its effective one, and
        // only if a row's displayed text equals the raw statusName. A row whose localized label
        // differs from that name is not preselected.
        val selected = if (agent.statusName == agent.effectiveStatusName) {
            statusesRows.firstOrNull { it.text == agent.statusName }?.let { statusesRows.indexOf(it) }
        } else null

        // The selectedRow collection is started before createDialog returns, and statusesDialog
        // takes the dialog that createDialog builds. That same instance is returned for the caller
        // to show.
        statusesDialog = BottomSheetChooser<CustomAgentStatusUi>(requireContext()).apply {
            setTitle(R.string.set_agent_status)
            setRows(statusesRows)
            selected?.let { selectedIndex ->
                select(statusesRows[selectedIndex].identifier)
            }
        }.also {
            (it.selectedRow
                    .onEach { dismissStatusesDialog() }
                    .flatMapConcat { status ->
                        viewModel.updateAgentStatus(
                            CustomAgentStatus(
                                status.statusName,
                                status.systemStatusName,
                                status.statusGroup
                            )
                        )
                    }).launchWithLifecycle()
        }.createDialog()

        return statusesDialog!!
    }

    /**
     * A second call finds null and does nothing, so the error handler, the row picker and
     * onDestroyView can all call it.
     */
    private fun dismissStatusesDialog() {
        statusesDialog?.dismiss()
        statusesDialog = null
    }

    /**
     * The system status name, or the status name when there is none, decides the branch. The
     * mobile status uses its resource string or the raw effective name. Basic names use their
     * group's readable label. Any other name is shown raw. A null result falls back to the
     * readable name of effectiveStatus. For example, a null effectiveStatusName on a non-mobile
     * agent fails the basic-name check, yields null, and ends in that fallback.
     */
    private fun getStatusName(agent: Agent): String {
        return if ((agent.systemStatusName ?: agent.statusName) == "Available (mobile)") {
            val mobileStatus = EffectiveStatusMobile.fromStatusName(agent.effectiveStatusName)
            if (mobileStatus != null) {
                getString(mobileStatus.statusNameRes) ?: agent.effectiveStatusName
            } else {
                agent.effectiveStatusName
            }
        } else {
            if (basicStatusNames.contains(agent.effectiveStatusName)) {
                getString(agent.effectiveStatus.toReadableName())
            } else {
                agent.effectiveStatusName
            }
        } ?: getString(agent.effectiveStatus.toReadableName())
    }

    /**
     * The view model decides whether the pick differs from the saved profile. Only then does the
     * restart confirmation appear.
     */
    @VisibleForTesting
    internal fun onLanguageSelected(language: Language) = viewModel.run {
        if (isAgentProfileChange(language = language)) {
            showRestartAppDialog(language)
        }
    }

    /**
     * A null or empty list falls back to one entry per AgentStatus value. Each entry uses its
     * localized readable name as both the status name and the system name.
     */
    private fun mapCustomStatuses(statuses: List<CustomAgentStatus>): List<CustomAgentStatusUi> =
        if (!statuses.isNullOrEmpty()) {
            statuses.map { customAgentStatus ->
                createCustomAgentStatusUi(customAgentStatus)
            }
        } else {
            AgentStatus.values().map { agentStatus ->
                CustomAgentStatusUi(
                    getString(agentStatus.toReadableName()),
                    getString(agentStatus.toReadableName()),
                    agentStatus,
                    null
                )
            }
        }

    /**
     * Drops the adapter and listeners installed by setUpAutoComplete so the field no longer calls
     * back into this fragment.
     */
    private fun MaterialAutoCompleteTextView.release() {
        dismissDropDown()
        setAdapter(null)
        onItemClickListener = null
        onFocusChangeListener = null
    }

    /**
     * A missing profile or language id is looked up as id 0.
     */
    private fun setLanguage(userProfile: UserProfile?) {
        binding.languageAutoComplete.setText(
            Language.getById(userProfile?.getAgentLanguageId() ?: 0).run { languageTextMapping(this) },
            false
        )
    }

    /**
     * On focus, the current text is saved in the view's tag, and filtering with an empty string
     * shows the full list. On focus loss, the tag text is restored, which undoes any typing that
     * did not end in a pick.
     */
    private fun <T> setUpAutoComplete(
        autoComplete: MaterialAutoCompleteTextView,
        values: List<T>,
        textMapping: (value: T) -> String,
        onSelect: (value: T) -> Unit
    ) {
        val adapter = AutoCompleteAdapter(requireContext(), values, textMapping)
        autoComplete.setAdapter(adapter)
        autoComplete.setOnItemClickListener { parent, _, position, _ ->
            val value = parent.getItemAtPosition(position) as T
            // Clearing focus first restores the old text from the tag. setText at the end then
            // replaces it with the picked value, so the order of these steps matters.
            autoComplete.clearFocus()
            autoComplete.hideKeyboard()
            onSelect(value)
            autoComplete.setText(textMapping(value), false)
        }
        autoComplete.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                autoComplete.tag = autoComplete.text
                autoComplete.setSelection(autoComplete.text.length)
                adapter.filter.filter("")
                // Any exception thrown by showDropDown is discarded, so focusing the field does
                // not crash.
                runCatching { autoComplete.showDropDown() }
            } else {
                autoComplete.setText(autoComplete.tag.toString(), false)
                autoComplete.hideKeyboard()
            }
        }
        autoComplete.alignRtl()
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Restart saves the language through
     * updateProfile. Cancel resets the field to the saved profile language, because the dropdown
     * already shows the new one.
     */
    private fun showRestartAppDialog(language: Language) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.restart_to_change_language)
            .setPositiveButton(R.string.restart) { _, _ ->
                viewModel.updateProfile(language = language)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                setLanguage(viewModel.agent.value!!.userProfile)
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * isRefreshing is written only when it differs from the requested state.
     */
    private fun toggleLoading(isEnabled: Boolean) {
        with(binding.swipeToRefreshAgent) {
            if (isRefreshing != isEnabled) {
                isRefreshing = isEnabled
            }
        }
    }

    /**
     * The status clicker is enabled only when the agent id is not blank. Its listener is replaced
     * on every agent emission, so it always uses the latest agent. Each click fetches the statuses
     * and builds a new dialog, and a null result shows nothing.
     */
    private fun updateFields(agent: Agent) {
        with(binding) {
            agentStatusInputLayout.setStartIconTintList(
                requireContext().getColorStateListCompat(
                    agent.effectiveStatus.toColor()
                )
            )
            val statusName = getStatusName(agent)
            agentStatusEditText.setText(statusName)
            agentStatusClicker.isEnabled = !agent.id.isNullOrBlank()
            agentStatusClicker.setOnClickListener {
                lifecycleScope.launch {
                    viewModel.getStatuses()?.let { createStatusesDialog(agent, it).show() }
                }
            }
            agentId.setText(agent.id)
            // Update timezone and language
            agent.userProfile?.let { userProfile ->
                timezoneAutoComplete.setText(
                    TimeZone.getTimeZoneById(userProfile.timeZoneId ?: 0)?.run { timezoneTextMapping(this) },
                    false
                )
                setLanguage(userProfile)
            }
        }
    }

    private fun updateToolbar(agent: Agent) {
        agent.displayName?.let { displayName ->
            binding.toolbar.setTitle(displayName)
        }
    }

    /**
     * Called for each non-null agent emission. It refreshes both the title and the fields.
     */
    private fun updateView(agent: Agent) {
        updateToolbar(agent)
        updateFields(agent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAgentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The dialog and the field listeners are released before super.onDestroyView. The binding is
     * cleared last because that cleanup still reads it.
     */
    override fun onDestroyView() {
        dismissStatusesDialog()
        with(binding) {
            swipeToRefreshAgent.setOnRefreshListener(null)
            languageAutoComplete.release()
            timezoneAutoComplete.release()
        }
        super.onDestroyView()
        _binding = null
    }

    /**
     * The agent, errors and loading flows are collected on the lifecycle. Queue label visibility
     * is set once the suspend availability check returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel.agent.onEach { agent -> agent?.let { updateView(it) } }).launchWithLifecycle()
        (viewModel.errors.onEach {
            dismissStatusesDialog()
            // An error also closes any open status sheet before its detail is shown.
            messageFactory().showMessage(it.detail)
        }).launchWithLifecycle()
        (viewModel.loading.onEach { toggleLoading(it) }).launchWithLifecycle()

        viewLifecycleOwner.lifecycleScope.launch {
            binding.availableQueues.show(viewModel.isQueueAvailabilityEnabled())
        }

        val assignedQueuesFlow = viewModel.assignedQueues
        val updatedAssignedFlow = assignedQueuesFlow.onEach { queues ->
            assignedQueuesAdapter.submitList(queues)
            // The heading is formatted with the number of assigned queues.
            binding.availableQueues.text = getString(
                R.string.assigned_queues,
                queues.size
            )
        }
        ((updatedAssignedFlow).flowWithViewLifecycle()).launchWithLifecycle()

        with(binding) {
            swipeToRefreshAgent.setOnRefreshListener {
                viewModel.refreshAgent()
            }
            setUpAutoComplete(
                timezoneAutoComplete,
                viewModel.timeZones,
                timezoneTextMapping
            ) { timezone ->
                viewModel.updateProfile(timezone)
            }
            setUpAutoComplete(
                languageAutoComplete,
                viewModel.getLanguages(),
                languageTextMapping
            ) { language ->
                onLanguageSelected(language)
            }
            // A long press on the id and a tap on the layout's start icon both copy the id to the
            // clipboard.
            agentId.setOnLongClickListener {
                requireContext().saveToClipboard(agentId.text.toString(), R.string.agent_id)
                true
            }
            agentIdLayout.setStartIconOnClickListener {
                requireContext().saveToClipboard(agentId.text.toString(), R.string.agent_id)
            }
            agentId.alignRtl()
            agentStatusEditText.alignRtl()
        }
        with(binding.availableQueueList) {
            adapter = assignedQueuesAdapter
        }
    }

    /**
     * Unless a binding is passed in, the holder inflates its own row binding into parent without
     * attaching it.
     */
    internal class AssignedQueueViewHolder(
        private val parent: ViewGroup,
        private val binding: RowQueueAvailabilityItemBinding = RowQueueAvailabilityItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is removed before isChecked is set, so binding a recycled row does not
         * report a change. After the first user toggle the listener removes itself, so further
         * toggles on the same bound row are not reported until the row is bound again. A missing
         * queue id is sent as an empty string.
         */
        fun bind(assignedQueue: AssignedQueue, onRowClick: (String, Boolean) -> Unit) {
            binding.queueSwitch.apply {
                text = assignedQueue.queue.name
                setOnCheckedChangeListener(null)
                isChecked = assignedQueue.availability
                setOnCheckedChangeListener { _, selected ->
                    onRowClick(assignedQueue.queue.id ?: "", selected)
                    setOnCheckedChangeListener(null)
                }

                // The queue with id "default" uses the accent text colour. All other queues use
                // the primary text colour.
                if (assignedQueue.queue.id == "default") {
                    setTextColor(itemView.context.getColorCompat(R.color.cm_color_astral_blue))
                } else {
                    setTextColor(itemView.context.getColorCompat(R.color.cm_color_text_primary))
                }
            }
        }
    }
}
