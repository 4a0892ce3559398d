/*
 * Reads the peer name and whether the call is video from CallViewModel once, in onViewCreated, and
 * wires the two buttons. The binding lives only between onCreateView and onDestroyView, and
 * nothing here follows later state changes.
 */
package com.brarotro.conversations.app.ui.call

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.databinding.FragmentIncommingCallBinding
import com.brarotro.conversations.app.models.calls.CallFinishStatus
import com.brarotro.conversations.app.utils.navigateSafely
import com.brarotro.conversations.common.R as CommonR
import dagger.hilt.android.AndroidEntryPoint

/**
 * Ringing screen of an incoming call: accepting moves on to the in-call screen, declining ends
 * the call.
 */
@AndroidEntryPoint
class IncomingCallFragment : Hilt_IncomingCallFragment() {

    private var _binding: FragmentIncommingCallBinding? = null

    private val binding: FragmentIncommingCallBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIncommingCallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            name.text = viewModel.state.value.peerName
            // A video call gets the video-call title; any other incoming call gets the is-calling
            // title.
            callingTitle.text = getString(
                if (viewModel.isIncomingVideoCall()) CommonR.string.video_call else CommonR.string.is_calling_you
            )
            accept.setOnClickListener {
                // accept() is called before navigating, so the in-call screen opens after the
                // accept has started.
                viewModel.accept()
                findNavController().navigateSafely(R.id.goToInCallFragment)
            }
            // Declines with NoError and does not navigate from here; what follows the decline is
            // left to the view model.
            decline.setOnClickListener { viewModel.decline(CallFinishStatus.NoError) }
        }
    }
}
