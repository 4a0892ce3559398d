/*
 * Shows a call dial pad whose twelve keys feed a buffered shared flow. A lifecycle-bound collector
 * takes each key and appends it to the typed-number display, sends it through the shared
 * CallViewModel, and starts ActiveCallService with a DTMF_SENT action. The hangup and hide buttons
 * bypass the flow and act directly. The view binding is valid only between onCreateView and
 * onDestroyView, so the collector's binding access relies on that window.
 */
package com.brarotro.conversations.app.ui.call

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.brarotro.conversations.app.databinding.FragmentCallDialBinding
import com.brarotro.conversations.app.models.calls.ActiveCallAction
import com.brarotro.conversations.app.models.calls.CMCall
import com.brarotro.conversations.app.services.calls.ActiveCallService
import com.brarotro.conversations.common.utils.throttle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class CallDialPadFragment : Hilt_CallDialPadFragment() {
    /**
     * With no replay and twelve extra slots, tryEmit never suspends: if more than twelve presses
     * pile up before collection, the oldest are discarded, and presses made while nothing collects
     * are lost.
     */
    private val clicksFlow = MutableSharedFlow<String>(
        extraBufferCapacity = 12,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private var _binding: FragmentCallDialBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding: FragmentCallDialBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCallDialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the destroyed view be collected while the fragment itself
        // lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            one.setOnClickListener { clicksFlow.tryEmit("1") }
            two.setOnClickListener { clicksFlow.tryEmit("2") }
            three.setOnClickListener { clicksFlow.tryEmit("3") }
            four.setOnClickListener { clicksFlow.tryEmit("4") }
            five.setOnClickListener { clicksFlow.tryEmit("5") }
            six.setOnClickListener { clicksFlow.tryEmit("6") }
            seven.setOnClickListener { clicksFlow.tryEmit("7") }
            eight.setOnClickListener { clicksFlow.tryEmit("8") }
            nine.setOnClickListener { clicksFlow.tryEmit("9") }
            zero.setOnClickListener { clicksFlow.tryEmit("0") }
            asterisk.setOnClickListener { clicksFlow.tryEmit("*") }
            sharp.setOnClickListener { clicksFlow.tryEmit("#") }
            hangup.setOnClickListener { viewModel.doOrFinishCall<CMCall> { viewModel.hangup() } }
            hide.setOnClickListener { findNavController().navigateUp() }
        }
        handleClicks()
    }

    private fun handleClicks() {
        clicksFlow
            .throttle(300)
            .onEach {
                // Pressing 5 then 9, if both pass the throttle step, shows "59" and sends each
                // digit separately.
                binding.typedNumbers.append(it)
                viewModel.sendDial(it)
                ActiveCallService.start(
                    requireContext(),
                    action = ActiveCallAction.DTMF_SENT,
                    data = it
                )
            }
            .launchInLifecycleScope()
    }
}
