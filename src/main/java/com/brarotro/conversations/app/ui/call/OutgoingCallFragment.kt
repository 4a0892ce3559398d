/*
 * Shows the peer name and a hang-up button. It then waits, in the view's lifecycle scope, for the
 * first state that is established and has no finish status, and only then moves to the in-call
 * screen.
 */
package com.brarotro.conversations.app.ui.call

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.databinding.FragmentOutgoingCallBinding
import com.brarotro.conversations.app.models.calls.CMCall
import com.brarotro.conversations.app.utils.navigateSafely
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * Dialling screen of an outgoing call: moves on to the in-call screen once the call is
 * established; hanging up ends the call.
 */
@AndroidEntryPoint
class OutgoingCallFragment : Hilt_OutgoingCallFragment() {

    private var _binding: FragmentOutgoingCallBinding? = null

    private val binding: FragmentOutgoingCallBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOutgoingCallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            name.text = viewModel.state.value.peerName
            // Hang-up goes through doOrFinishCall with CMCall, the same call the in-call screen
            // makes.
            hangup.setOnClickListener { viewModel.doOrFinishCall<CMCall> { viewModel.hangup() } }
        }
        // Tied to the view lifecycle, so leaving the screen cancels the wait without navigating.
        viewLifecycleOwner.lifecycleScope.launch {
            // first() suspends until a state matches and then stops collecting, so navigation
            // happens at most once per view; a call that finishes before it is established never
            // matches, and this screen does not navigate.
            viewModel.state.filter { it.isEstablished && it.finishStatus == null }.first()
            findNavController().navigateSafely(R.id.goToInCallFragment)
        }
    }
}
