/*
 * Shows a dialog where the user picks a start and an end date-time for a call link, with both
 * fields shown in the agent's time zone. The factory stores a time zone code and a CallLinkConfig
 * in the arguments, and onViewCreated copies the config into the view model. Both fields write
 * their picks into the view model's times and re-run validation after every change. The confirm
 * button is enabled only while the end is strictly after the start, and its clicks run
 * TimeFrameDismissLambda.
 */
package com.brarotro.conversations.sdk.ui.chat.input.calllink

import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.agent.TimeZone
import com.brarotro.conversations.sdk.models.contacts.CallLinkConfig
import com.brarotro.conversations.sdk.ui.databinding.DialogCallLinkTimeframeBinding
import com.brarotro.conversations.sdk.ui.utils.clicksThrottled
import com.brarotro.conversations.sdk.ui.utils.invisible
import com.brarotro.conversations.sdk.ui.views.DateTimeField
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class CallLinkTimeFrameDialogFragment : DialogFragment() {
    private var _binding: DialogCallLinkTimeframeBinding? = null
    /**
     * Throws if read before onCreateView has inflated the binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogCallLinkTimeframeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Scoped to this fragment, so the picked times survive configuration changes, while the
     * arguments are read again on each view creation.
     */
    internal val viewModel: CallLinkTimeFrameViewModel by viewModels()

    // Falls back to the device zone when no valid agent time zone is known
    private val agentZoneId: ZoneId
        get() {
            // getLong returns 0 for a missing key but null when there are no arguments at all;
            // that null fails at !! and is caught by runCatching, as are unknown codes and zone
            // ids that ZoneId.of rejects.
            val timeZoneCode: Long? = arguments?.getLong(EXTRAS_TIME_ZONE_ID)
            return runCatching {
                ZoneId.of(TimeZone.getTimeZoneById(timeZoneCode!!)?.zoneId)
            }.getOrNull() ?: ZoneId.systemDefault()
        }

    private fun setFullWidth() {
        // Takes the width of the whole physical display from system metrics, not of the window;
        // the Rect only carries that width, and the height wraps the content.
        val metrics = Resources.getSystem().displayMetrics
        val rect = Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
        dialog?.window?.setLayout(rect.width(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFullWidth()
        // Below API 33 the untyped getParcelable is used, and a value of another type becomes null
        // through as?.
        viewModel.callLinkConfig =
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= 33) {
                    args.getParcelable(EXTRAS_CALL_LINK_CONFIG, CallLinkConfig::class.java)
                } else {
                    args.getParcelable<Parcelable>(EXTRAS_CALL_LINK_CONFIG) as? CallLinkConfig
                }
            }

        binding.startDateTime.init(
            attribute = DateTimeField.Attributes(
                isEditable = true,
                isReadOnly = false,
                value = viewModel.startTime,
                hint = getString(R.string.starts),
                zoneId = agentZoneId,
                // Only today and later days can be picked.
                backwardsConstraint = true,
            ),
            fragmentManager = childFragmentManager,
            coroutineScope = viewLifecycleOwner.lifecycleScope,
            update = { selectedTime ->
                // A cleared value keeps the previous time.
                selectedTime?.let { viewModel.startTime = it }
                validateDates()
                true
            },
        )

        binding.endDateTime.init(
            attribute = DateTimeField.Attributes(
                isEditable = true,
                isReadOnly = false,
                value = viewModel.endTime,
                hint = getString(R.string.ends),
                zoneId = agentZoneId,
                // Only today and later days can be picked.
                backwardsConstraint = true,
            ),
            fragmentManager = childFragmentManager,
            coroutineScope = viewLifecycleOwner.lifecycleScope,
            update = { selectedTime ->
                // A cleared value keeps the previous time.
                selectedTime?.let { viewModel.endTime = it }
                validateDates()
                true
            },
        )

        // Clicks are collected only while the view lifecycle is at least STARTED.
        binding.confirmTimeFrame.clicksThrottled()
            .onEach { TimeFrameDismissLambda(this@CallLinkTimeFrameDialogFragment)() }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(lifecycleScope)

        // Sets the button for the initial times; with the default times the end is one hour after
        // the start, so confirm starts enabled.
        validateDates()
    }

    internal fun validateDates() {
        // The comparison is strict: a start of 10:00 with an end of 10:00 leaves confirm disabled,
        // and an end of 10:01 enables it.
        binding.confirmTimeFrame.isEnabled = viewModel.endTime > viewModel.startTime
        // The message's visibility is driven by the same flag, so it changes together with the
        // button.
        binding.validationMessage.invisible(binding.confirmTimeFrame.isEnabled)
    }

    interface ResultListener {
        suspend fun timeFrameValues(
            startTime: OffsetDateTime,
            endTime: OffsetDateTime,
            callLinkConfig: CallLinkConfig?,
        ): Boolean
    }

    /**
     * Kept only in memory and not in the arguments, so a recreated fragment starts with null here.
     */
    var resultListener: ResultListener? = null

    companion object {
        const val TAG = "timeFrame"

        private const val EXTRAS_TIME_ZONE_ID =
            "com.brarotro.conversations.sdk.ui.chat.input.call_link.CallLinkTimeFrameDialogFragment.EXTRAS_TIME_ZONE_ID"
        private const val EXTRAS_CALL_LINK_CONFIG =
            "com.brarotro.conversations.sdk.ui.chat.input.call_link.CallLinkTimeFrameDialogFragment.CALL_LINK_CONFIG"

        /**
         * Both values go into the arguments bundle, so they are still there when the system
         * recreates the fragment.
         */
        fun newInstance(
            timeZoneId: Long,
            callLinkConfig: CallLinkConfig,
        ) = CallLinkTimeFrameDialogFragment().apply {
            arguments = Bundle().apply {
                putLong(EXTRAS_TIME_ZONE_ID, timeZoneId)
                putParcelable(EXTRAS_CALL_LINK_CONFIG, callLinkConfig)
            }
        }
    }
}
