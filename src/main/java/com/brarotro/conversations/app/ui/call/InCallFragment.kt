/*
 * Binds the in-call views to CallViewModel in onViewCreated. Click listeners forward to view-model
 * actions. Four flows are collected: call state, the remote and local tracks, and tracks to drop.
 * A one-second ticker refreshes the clocks. renderState derives every visibility from the state
 * alone, so each state change redraws the whole screen. The video views are initialised before any
 * track is attached and are detached in onDestroyView before the binding is released.
 */
package com.brarotro.conversations.app.ui.call

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.databinding.FragmentInCallBinding
import com.brarotro.conversations.app.models.calls.CMCall
import com.brarotro.conversations.app.ui.call.models.CallState
import com.brarotro.conversations.app.ui.call.transfer.CallTransferFragmentArgs
import com.brarotro.conversations.app.utils.DateTimeFormatterUtil
import com.brarotro.conversations.app.utils.navigateSafely
import com.brarotro.conversations.app.utils.tickerFlow
import com.brarotro.conversations.sdk.models.contacts.VoiceClientType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Screen of an established call: the call controls (mute, speaker, hold, video, camera flip,
 * dial pad, transfer, hang-up), the elapsed call and hold times and the call alerts, all drawn
 * from the shared CallViewModel state.
 */
@AndroidEntryPoint
class InCallFragment : Hilt_InCallFragment() {

    private var _binding: FragmentInCallBinding? = null

    /**
     * Throws outside the view's lifetime; renderTimes reads _binding instead, so it can return
     * quietly once the view is gone.
     */
    private val binding: FragmentInCallBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInCallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The hold start is kept, so a recreated screen keeps counting the same hold.
        viewModel.saveHoldStartTime()
        // The views go away with the binding, so the tracks stop drawing into them.
        viewModel.remoteVideoTrack.value?.track?.removeSink(binding.remoteVideo)
        viewModel.localVideoTrack.value?.track?.removeSink(binding.localVideo)
        // Released last, because removing the sinks above still needs the views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so a recreated screen calls init() again.
        viewModel.init()
        // Both video views are initialised before the track flows below start collecting, so a
        // track is never attached to an uninitialised view.
        binding.remoteVideo.init()
        binding.localVideo.init()
        with(binding) {
            muteButton.setOnClickListener { viewModel.toggleMute() }
            speakerButton.setOnClickListener { viewModel.toggleSpeaker() }
            onHoldButton.setOnClickListener { viewModel.toggleOnHold() }
            videoButton.setOnClickListener { viewModel.toggleVideo() }
            flipCamButton.setOnClickListener { viewModel.flipCamera() }
            dialpadButton.setOnClickListener { findNavController().navigateSafely(R.id.goToDialpad) }
            transferButton.setOnClickListener { openTransfer() }
            // Hang-up goes through doOrFinishCall, the same wrapper the outgoing screen uses for
            // its hang-up button.
            hangupButton.setOnClickListener { viewModel.doOrFinishCall<CMCall> { viewModel.hangup() } }
            remoteVideoWrapper.setOnClickListener { viewModel.toggleControlsVisibility() }
            // Collapsing leaves the screen the way back does, so an established call can go to
            // picture-in-picture.
            collapseCall.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
        // Every state emission goes through renderState, which also redraws the clocks.
        viewModel.state
            .onEach(::renderState)
            .launchInLifecycleScope()
        // Each new track is drawn in its view; a track the call drops is detached from it.
        viewModel.remoteVideoTrack
            .onEach { track -> track?.track?.addSink(binding.remoteVideo) }
            .launchInLifecycleScope()
        viewModel.localVideoTrack
            .onEach { track -> track?.track?.addSink(binding.localVideo) }
            .launchInLifecycleScope()
        // isRemote picks the view to detach; a removed entry whose track is null is skipped by the
        // safe call.
        viewModel.videoTrackToBeRemoved
            .onEach { removed ->
                removed.track.track?.removeSink(if (removed.isRemote) binding.remoteVideo else binding.localVideo)
            }
            .launchInLifecycleScope()
        // The elapsed times are redrawn once a second from the call itself.
        tickerFlow(1000L)
            .onEach { renderTimes(viewModel.state.value) }
            .launchInLifecycleScope()
    }

    /**
     * Example: a video call with controls hidden (isRemoteVideo true, showControls false, not in
     * picture-in-picture) hides both voiceGroup and videoGroup, so controls is false and every
     * button, transfer and flipCam hide as well.
     */
    private fun renderState(state: CallState) = with(binding) {
        val peerName = state.peerName.orEmpty()
        nameInVoice.text = peerName
        nameInVideo.text = peerName
        nameInPip.text = peerName

        // Picture-in-picture overrides both modes; outside it, remote video picks the video group
        // and its absence picks the voice group.
        pipGroup.isVisible = state.isPip
        voiceGroup.isVisible = !state.isPip && !state.isRemoteVideo
        videoGroup.isVisible = !state.isPip && state.isRemoteVideo && state.showControls
        // Ignores showControls, so the local preview stays on while the controls are hidden.
        localVideo.isVisible = state.isLocalVideo && !state.isPip

        muteButton.isChecked = state.isMuted
        speakerButton.isChecked = state.isSpeakerOn
        onHoldButton.isChecked = state.isOnHoldOn
        videoButton.isChecked = state.isLocalVideo
        // The call's controls show with the voice or video view: not in picture-in-picture, nor while a video call hides them.
        val controls = voiceGroup.isVisible || videoGroup.isVisible
        listOf(dialpad, mute, onHold, speaker, video, hangupButton, collapseCall).forEach { it.isVisible = controls }
        // Transfer also needs isCallTransferPossible(), asked again on every render.
        transfer.isVisible = controls && viewModel.isCallTransferPossible()
        flipCam.isVisible = state.isLocalVideo && controls

        // Each mode's mute indicator shows with that mode's name and time (it is in no group, as it is set here).
        peerMuteIndicatorInVoice.isVisible = state.isRemoteMuted && voiceGroup.isVisible
        peerMuteIndicatorInVideo.isVisible = state.isRemoteMuted && videoGroup.isVisible
        mutedMicrophoneAlert.isVisible = state.isMuted && !state.isPip
        // The mode is set even when it is null; only the next line decides whether the alert
        // shows.
        connectionAlert.setMode(state.alertMode)
        connectionAlert.isVisible = state.alertMode != null && !state.isPip
        // Depends only on the hold flag, not on isPip.
        elapsedOnHoldTime.isVisible = state.isOnHoldOn
        renderTimes(state)
    }

    private fun renderTimes(state: CallState) {
        // Returns early once the view is gone, because the ticker calls this without checking.
        val binding = _binding ?: return
        // The call time comes from viewModel.callDuration() on each tick, not from the state
        // passed in; only the hold time uses that state.
        val duration = DateTimeFormatterUtil.durationTimeFormat(viewModel.callDuration().toLong())
        binding.elapsedTimeVoice.text = duration
        binding.elapsedTimeVideo.text = duration
        binding.timeInPip.text = duration
        if (state.isOnHoldOn) {
            // Milliseconds since the hold began, cut to whole seconds: a hold that started 65,400
            // ms ago gives 65.
            binding.elapsedOnHoldTime.text = DateTimeFormatterUtil.durationTimeFormat(
                (System.currentTimeMillis() - state.onHoldStartTime) / 1000
            )
        }
    }

    private fun openTransfer() {
        // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed before
        // the lookups finish.
        viewLifecycleOwner.lifecycleScope.launch {
            // The view-model lookups run inside runCatching, so a failure in, say, getQueueId() is
            // logged and no navigation happens.
            runCatching {
                val state = viewModel.state.value
                CallTransferFragmentArgs(
                    peerName = state.peerName.orEmpty(),
                    conversationId = state.conversationId,
                    queueId = viewModel.getQueueId(),
                    isPstn = viewModel.getCallClientType() == VoiceClientType.PSTN
                )
            }.onSuccess { args ->
                findNavController().navigateSafely(R.id.goToCallTransfer, args.toBundle())
            }.onFailure {
                Timber.e(it, "Could not open call transfer.")
            }
        }
    }
}
