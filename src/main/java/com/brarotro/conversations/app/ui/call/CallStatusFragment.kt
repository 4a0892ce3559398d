/*
 * Fills the screen once, in onViewCreated, from the shared call view model and the status
 * argument; the binding exists only between onCreateView and onDestroyView. The finish button
 * sends analytics, starts wrap-up when the view model allows it and always ends the call task.
 */
package com.brarotro.conversations.app.ui.call

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.brarotro.conversations.app.databinding.FragmentCallStatusBinding
import com.brarotro.conversations.app.ui.call.wrapup.WrapUpActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Last screen of a call: shows why the call ended. Closing it opens wrap-up when the call can be
 * wrapped up, and removes the call task otherwise.
 */
@AndroidEntryPoint
class CallStatusFragment : Hilt_CallStatusFragment() {

    /**
     * Parsed lazily from the fragment arguments under "status"; reading it throws
     * IllegalArgumentException if the argument is absent or null.
     */
    private val args: CallStatusFragmentArgs by navArgs()

    private var _binding: FragmentCallStatusBinding? = null

    /**
     * Throws if read outside the view's lifetime, between onCreateView and onDestroyView.
     */
    private val binding: FragmentCallStatusBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCallStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The name is read once from the current state; later state changes do not update it.
            name.text = viewModel.state.value.peerName
            callStatus.text = args.status
            finish.setOnClickListener { close() }
        }
    }

    private fun close() {
        // Analytics go out first, whether or not wrap-up follows.
        viewModel.sendAnalytics()
        val activity = requireActivity()
        if (viewModel.canShowWrapUp()) {
            // Wrap-up is started before finishAndRemoveTask, which runs in both cases and ends
            // this activity and its task.
            startActivity(
                WrapUpActivity.startIntent(
                    context = activity,
                    conversationId = viewModel.state.value.conversationId,
                    isTransfer = viewModel.isCallTransfer,
                )
            )
        }
        activity.finishAndRemoveTask()
    }
}
