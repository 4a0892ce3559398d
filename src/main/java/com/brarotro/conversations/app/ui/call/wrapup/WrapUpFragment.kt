/*
 * Drives the post-call wrap-up screen. It reads a conversation id from the hosting activity's
 * intent, asks the view model to load that conversation, and lets the agent edit a summary and
 * choose the status to submit. View-model flows for errors, loading, the loaded conversation and
 * the allotted wrap-up time are collected into the view. The chosen status is kept in
 * viewModel.selectedWrapUpOption and changed through a bottom-sheet chooser. A countdown ticker
 * shows the remaining time and then hands over to an overtime ticker; each tick is saved in
 * viewModel.wrapUpTimer, so the view can stop the ticker on stop and resume it on start.
 */
package com.brarotro.conversations.app.ui.call.wrapup

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.brarotro.conversations.app.databinding.FragmentWrapUpBinding
import com.brarotro.conversations.app.ui.conversations.IncompleteFormErrorDelegate
import com.brarotro.conversations.app.ui.views.BottomSheetChooser
import com.brarotro.conversations.app.ui.views.BottomSheetRow
import com.brarotro.conversations.app.utils.DateTimeFormatterUtil
import com.brarotro.conversations.app.utils.navigateSafely
import com.brarotro.conversations.app.utils.tickerFlow
import com.brarotro.conversations.app.utils.toColor
import com.brarotro.conversations.app.utils.toDrawable
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.asFlow
import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.ui.utils.getColorCompat
import com.brarotro.conversations.sdk.ui.utils.getDrawableCompat
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import java.util.Locale
import java.util.concurrent.CancellationException
import com.brarotro.conversations.app.R as AppR

@AndroidEntryPoint
internal class WrapUpFragment : Hilt_WrapUpFragment<WrapUpViewModel>(WrapUpViewModel::class) {

    /**
     * Fallback option with no status. It is the initial selection and the only option for a
     * transfer that cannot be updated; it is lazy because getString needs an attached fragment.
     */
    private val emptyWrapUpOption by lazy {
        WrapUpOption("", getString(R.string.finish), null)
    }

    private var _binding: FragmentWrapUpBinding? = null

    /**
     * Throws while _binding is still null, that is, before onCreateView has run.
     */
    private val binding get() = _binding!!

    /**
     * The chooser dialog most recently created, kept so repeated taps do not stack sheets and so
     * onDestroyView can dismiss it.
     */
    private var finishOptionsDialog: BottomSheetDialog? = null

    private var incompleteFormErrorDelegate: IncompleteFormErrorDelegate? = null

    /**
     * Job of whichever ticker is running, countdown or overtime; cancelTimer stops either one.
     */
    private var tickerJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWrapUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Drops the delegate and dismisses any open chooser so no dialog outlives the view.
     */
    override fun onDestroyView() {
        incompleteFormErrorDelegate = null
        dismissOptionsDialog()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The id comes from the activity intent; a blank id finishes the activity, and later calls
        // use orEmpty() because the value stays nullable.
        val conversationId = requireActivity().intent
            .getStringExtra("com.brarotro.conversations.app.ui.call.wrapup.WrapUpActivity.EXTRAS_CONVERSATION_ID")
        if (conversationId.isNullOrBlank()) {
            requireActivity().finish()
        }

        // Form-validation errors are handled by this delegate, whose action navigates to the
        // conversation details for this id.
        incompleteFormErrorDelegate = IncompleteFormErrorDelegate(
            requireContext(),
            messageFactory(),
            {
                findNavController().navigateSafely(
                    WrapUpFragmentDirections.goToConversationDetails(
                        conversationId.orEmpty(),
                        ""
                    )
                )
            }
        )
        // Starts from the status-less option; setUpFields replaces it once a conversation is
        // loaded.
        viewModel.selectedWrapUpOption = emptyWrapUpOption
        // Captured once so the collectors and timer functions below all use this view's binding
        // instance.
        val binding = binding

        // Errors the delegate recognises as form errors go to it; any other error shows a message
        // whose retry resubmits the summary.
        viewModel.error.onEach {
            val incompleteFormErrorDelegate = incompleteFormErrorDelegate
            if (incompleteFormErrorDelegate != null && incompleteFormErrorDelegate.isFormError(it)) {
                incompleteFormErrorDelegate.handleError(it)
            } else {
                handleError(conversationId.orEmpty())
            }
        }.launchWithLifecycle()

        // An emission means the update went through, so the wrap-up ends.
        viewModel.onConversationUpdated.onEach {
            finish()
        }.launchWithLifecycle()

        viewModel.loading
            .onEach {
                if (it) {
                    binding.finish.setLoading()
                } else {
                    binding.finish.setEnabled()
                }
            }.launchWithLifecycle()

        // Sends the summary text as it is at click time; the chosen status is held separately in
        // viewModel.selectedWrapUpOption.
        binding.finish.clicksThrottled()
            .onEach {
                viewModel.updateConversation(conversationId.orEmpty(), binding.summary.text.toString())
            }
            .launchWithLifecycle()

        viewModel.conversation.onEach { conversation ->
            setUpFields(binding, conversation)
        }.launchWithLifecycle()

        // Starts the countdown only when no timer was saved; a saved timer is resumed by the
        // ON_START branch below, so the countdown does not restart from the full time.
        viewModel.wrapUpTime.onEach { timeSeconds ->
            if (viewModel.wrapUpTimer == null) {
                startTimer(binding, timeSeconds)
            }
        }.launchWithLifecycle()

        // Stops the ticker on stop and, on start, resumes it from the last tick saved in
        // viewModel.wrapUpTimer.
        viewLifecycleOwner.lifecycle.asFlow().onEach {
            when (it) {
                Lifecycle.Event.ON_START -> {
                    val timer = viewModel.wrapUpTimer
                    // The isActive check keeps a ticker that is still running from being doubled.
                    if (tickerJob?.isActive != true && timer != null) {
                        // A countdown tick is stored with end 1 and an overtime tick with end
                        // Long.MAX_VALUE, so current > end holds only for a countdown with more
                        // than one second left; e.g. WrapUpTimer(40, 1, 120) resumes the countdown
                        // at 40 of 120, while a countdown saved at 1, or any overtime tick,
                        // resumes as overtime.
                        if (timer.current > timer.end)
                            startTimer(binding, timer.current, timer.total)
                        else
                            startTimeoutTimer(binding, timer.current)
                    }
                }
                Lifecycle.Event.ON_STOP -> {
                    cancelTimer()
                }
                else -> {
                }
            }
        }.launchWithLifecycle()

        // Requested last, so whatever it produces reaches collectors that are already in place.
        viewModel.fetchData(conversationId)
    }

    private fun setUpFields(binding: FragmentWrapUpBinding, conversation: Conversation) {
        // Transfer mode also comes from the activity intent; it limits both editing and the status
        // list.
        val isTransfer = requireActivity().intent
            .getBooleanExtra("com.brarotro.conversations.app.ui.call.wrapup.WrapUpActivity.EXTRAS_IS_TRANSFER", false)
        // Filled only while empty, so a later emission of the conversation does not overwrite text
        // the agent has typed.
        if (binding.summary.text.toString().isEmpty()) {
            binding.summary.setText(conversation.summary)
        }
        val canUpdateConversation = viewModel.canUpdateConversation(isTransfer)

        binding.summary.isEnabled = canUpdateConversation

        // createWrapUpOptions suspends, so the options are built in the view lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            val options = createWrapUpOptions(canUpdateConversation, isTransfer)
            // Default prefers CLOSED, then OPEN, then the first option: a normal wrap-up picks
            // CLOSED, an editable transfer (CLOSED removed) picks OPEN, and a non-editable
            // transfer gets the status-less option.
            val selectedWrapUp = options.firstOrNull { it.status == ConversationStatus.CLOSED }
                ?: options.firstOrNull { it.status == ConversationStatus.OPEN }
                ?: options.first()

            viewModel.selectedWrapUpOption = selectedWrapUp
            binding.finish.setText(viewModel.selectedWrapUpOption.action)

            setUpFinishChooser(options)
        }
    }

    private suspend fun createWrapUpOptions(
        canUpdateConversation: Boolean,
        isTransfer: Boolean
    ): List<WrapUpOption> {
        // Built in the order OPEN, WAITING, SOLVED, CLOSED; each option pairs a status label for
        // the chooser row with an action label for the finish button.
        val options = mutableListOf(
            WrapUpOption(
                getString(
                    R.string.finish_wrapup_status,
                    getString(R.string.open).replaceFirstChar { it.lowercase(Locale.getDefault()) }
                ),
                getString(R.string.finish_wrapup_action, getString(R.string.wrapup_open)),
                ConversationStatus.OPEN
            ),
            WrapUpOption(
                getString(
                    R.string.finish_wrapup_status,
                    getString(R.string.waiting).replaceFirstChar { it.lowercase(Locale.getDefault()) }
                ),
                getString(R.string.finish_wrapup_action, getString(R.string.wrapup_wait)),
                ConversationStatus.WAITING
            ),
            WrapUpOption(
                getString(
                    R.string.finish_wrapup_status,
                    getString(R.string.solved).replaceFirstChar { it.lowercase(Locale.getDefault()) }
                ),
                getString(R.string.finish_wrapup_action, getString(R.string.wrapup_solve)),
                ConversationStatus.SOLVED
            ),
            WrapUpOption(
                getString(
                    R.string.finish_wrapup_status,
                    getString(R.string.closed).replaceFirstChar { it.lowercase(Locale.getDefault()) }
                ),
                getString(R.string.finish_wrapup_action, getString(R.string.wrapup_close)),
                ConversationStatus.CLOSED
            )
        )
        // Inserting at index 2 gives OPEN, WAITING, PENDING, SOLVED, CLOSED, so CLOSED stays last.
        if (viewModel.isPendingStatusEnabled()) {
            options.add(
                2,
                WrapUpOption(
                    getString(
                        R.string.finish_wrapup_status,
                        getString(R.string.pending_status).replaceFirstChar { it.lowercase(Locale.getDefault()) }
                    ),
                    getString(R.string.finish_wrapup_action, getString(R.string.wrapup_pending)),
                    ConversationStatus.PENDING
                )
            )
        }
        // An editable transfer drops the last entry, which is always CLOSED; a non-editable
        // transfer offers only the status-less option; otherwise the full list is returned.
        return when {
            isTransfer && canUpdateConversation -> {
                options.removeLast()
                return options
            }

            isTransfer -> listOf(emptyWrapUpOption)
            else -> options
        }
    }

    private fun setUpFinishChooser(options: List<WrapUpOption>) {
        // Icon and tint come from each option's status and are left null when the fragment has no
        // context.
        val rows = buildList(options.size) {
            for (option in options) {
                val icon = context?.getDrawableCompat(option.status.toDrawable())
                val color = context?.getColorCompat(option.status.toColor())
                add(BottomSheetRow(option.wrapUp, option, icon, color))
            }
        }
        // The chooser button is shown only when there is more than one option.
        binding.moreVert.show(options.size > 1)
        binding.moreVert.setOnClickListener {
            openFinishChooser(binding.moreVert, rows)
        }
    }

    private fun openFinishChooser(
        anchorView: MaterialButton,
        rows: List<BottomSheetRow<WrapUpOption>>
    ) {
        val currentDialog = finishOptionsDialog

        // A new chooser is built only when no dialog exists or the last one has closed.
        if (currentDialog == null || !currentDialog.isShowing) {
            val bottomSheetChooser =
                BottomSheetChooser<WrapUpOption>(
                    ContextThemeWrapper(
                        anchorView.context,
                        AppR.style.AppTheme
                    )
                )

            bottomSheetChooser.setTitle(R.string.finish_wrap_up)
            bottomSheetChooser.setRows(rows)
            // Preselects the current option so the sheet matches the finish button's label.
            bottomSheetChooser.select(viewModel.selectedWrapUpOption)

            // Picking a row closes the sheet, stores the option and relabels the finish button
            // with its action.
            bottomSheetChooser
                .selectedRow
                .onEach {
                    dismissOptionsDialog()
                    viewModel.selectedWrapUpOption = it
                    binding.finish.setText(it.action)
                }
                .launchWithLifecycle()

            with(bottomSheetChooser.createDialog()) {
                finishOptionsDialog = this
                show()
            }
        }
    }

    /**
     * Nulling the field lets the next open build a fresh dialog.
     */
    fun dismissOptionsDialog() {
        finishOptionsDialog?.dismiss()
        finishOptionsDialog = null
    }

    /**
     * Clears the stored wrap-up time, then finishes the activity and removes its task.
     */
    private suspend fun finish() {
        viewModel.clearWrapupTime()
        requireActivity().finishAndRemoveTask()
    }

    /**
     * The retry reads the summary text when it is tapped, not when the error happened.
     */
    private fun handleError(conversationId: String) {
        messageFactory().showMessage(
            getString(R.string.summary_failed_wrapup),
            actionMsg = getString(R.string.retry),
            action = { viewModel.updateConversation(conversationId, binding.summary.text.toString()) }
        )
    }

    /**
     * Maps progress to a colour: 0–49 positive, 50–99 orange, and anything else, such as the 100
     * set in overtime, the error colour.
     */
    private fun refreshTimerColor(binding: FragmentWrapUpBinding) {
        val timerColorId = when (binding.timeProgress.progress) {
            in 0..49 -> AppR.color.cm_color_positive
            in 50..99 -> R.color.cm_color_ronchi_orange
            else -> AppR.color.colorError
        }
        binding.timeProgress.setIndicatorColor(requireContext().getColorCompat(timerColorId))
    }

    /**
     * Share of time used: currentTime 150 of startTime 300 gives 100 - 50 = 50, and equal values
     * give 0.
     */
    private fun toPercent(currentTime: Long, startTime: Long): Int {
        return 100 - ((currentTime.toDouble() / startTime) * 100).toInt()
    }

    /**
     * totalTimeSeconds defaults to timeSeconds, so a fresh start shows 0% progress; resumes and
     * postponements pass a larger total to keep the bar's position.
     */
    fun startTimer(
        binding: FragmentWrapUpBinding,
        timeSeconds: Long,
        totalTimeSeconds: Long = timeSeconds
    ) {
        // Only one ticker may run, so the previous one is cancelled first.
        cancelTimer()
        tickerJob = tickerFlow(timeSeconds, 0L, 1000L)
            .onEach {
                // Saving every tick lets ON_START resume from here after a stop.
                viewModel.wrapUpTimer = WrapUpTimer(it, 1L, totalTimeSeconds)
                binding.timeProgress.progress = toPercent(it, totalTimeSeconds)
                refreshTimerColor(binding)
                binding.time.text = getString(
                    R.string.remaining,
                    DateTimeFormatterUtil.durationTimeFormat(it),
                )
                val currentTime = it
                // Replaced on every tick so it captures the latest remaining time; e.g. at 20 of
                // 60 seconds with 30 added, the countdown restarts at 50 of 90, which shows 100 -
                // 55 = 45% progress.
                binding.addTime.setOnClickListener {
                    val addedTime = viewModel.postponeWrapUp()
                    startTimer(
                        binding,
                        currentTime + addedTime,
                        totalTimeSeconds + addedTime
                    )
                }
            }
            .onCompletion {
                // The countdown switches to overtime from 0 and the stored wrap-up time is
                // cleared; a cancelled ticker has a non-null cause and skips this.
                if (it == null) { // completed naturally
                    startTimeoutTimer(binding, 0)
                    viewModel.clearWrapupTime()
                }
            }.launchInLifecycleScope()
    }

    /**
     * Overtime mode pins the bar at 100, hides the add-time button and shows the exceeded time on
     * each tick.
     */
    private fun startTimeoutTimer(binding: FragmentWrapUpBinding, timeSeconds: Long) {
        binding.timeProgress.progress = 100
        refreshTimerColor(binding)
        binding.addTime.visible(false)

        tickerJob = tickerFlow(timeSeconds, Long.MAX_VALUE, 1000L)
            .onEach {
                // Stored with end Long.MAX_VALUE so the ON_START check resumes overtime rather
                // than the countdown.
                viewModel.wrapUpTimer = WrapUpTimer(it, Long.MAX_VALUE)
                binding.time.text = getString(
                    R.string.wrapup_time_exceeded,
                    DateTimeFormatterUtil.durationTimeFormat(it),
                )
            }
            .launchInLifecycleScope()
    }

    private fun cancelTimer() {
        // The cause passed here makes the countdown's onCompletion see a non-null value, so a stop
        // never enters overtime.
        tickerJob?.cancel(CancellationException("Time is up"))
    }
}
