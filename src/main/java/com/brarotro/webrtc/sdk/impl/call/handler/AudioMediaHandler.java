/*
 * Owns the local microphone track of a call and its link to the peer connection. createAudio must
 * run first: it builds the LocalMedia state and a one-track stream, and every other method except
 * isMuted and updatePeerConnection reads those fields. The track is then attached by addTracks, by
 * addTransceiver, which creates a send-receive transceiver, or by setTransceiver, which adopts an
 * existing audio transceiver; mute and updateTransceiverSenderTrack need a transceiver recorded by
 * one of the last two. disableAudio detaches everything and clears the state, after which
 * createAudio is needed again.
 */
package com.brarotro.webrtc.sdk.impl.call.handler;

import com.brarotro.webrtc.sdk.api.exception.ActionFailedException;
import com.brarotro.webrtc.sdk.api.model.ErrorCode;
import com.brarotro.webrtc.sdk.impl.model.LocalMedia;
import com.brarotro.webrtc.sdk.impl.util.RTCFactory;

import java.util.ArrayList;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpSender;
import org.webrtc.RtpTransceiver;

public class AudioMediaHandler {
    private LocalMedia localAudio;
    private MediaStream localAudioStream;
    private PeerConnection peerConnection;
    private final PeerConnectionFactory peerConnectionFactory;

    public AudioMediaHandler(PeerConnection peerConnection, PeerConnectionFactory peerConnectionFactory) {
        this.peerConnection = peerConnection;
        this.peerConnectionFactory = peerConnectionFactory;
    }

    /**
     * Builds one audio-only track inside a local stream with the id "BRAROTRO", the same id
     * addTracks passes to the peer connection.
     */
    private void createAudioStream() {
        MediaConstraints audioConstraints = RTCFactory.audioOnlyMediaConstraints();
        AudioSource audioSource = peerConnectionFactory.createAudioSource(audioConstraints);
        AudioTrack localAudioTrack = peerConnectionFactory.createAudioTrack("INFOBIPa0", audioSource);
        localAudioStream = peerConnectionFactory.createLocalMediaStream("BRAROTRO");
        localAudioStream.addTrack(localAudioTrack);
    }

    /**
     * Copies the active flag onto the first track, so a muted track stays attached but is
     * disabled.
     */
    private void setAudioEnabled() {
        AudioTrack localAudioTrack = localAudioStream.audioTracks.get(0);
        localAudioTrack.setEnabled(localAudio.isActive());
    }

    /**
     * Attaches every local audio track under the "BRAROTRO" stream id; needs createAudio first.
     */
    public void addTracks() {
        for (AudioTrack localAudioTrack : localAudioStream.audioTracks) {
            ArrayList<String> mediaStreamIdList = new ArrayList<>();
            mediaStreamIdList.add("BRAROTRO");
            peerConnection.addTrack(localAudioTrack, mediaStreamIdList);
        }
    }

    public void addTransceiver() {
        AudioTrack localAudioTrack = localAudioStream.audioTracks.get(0);
        // The new transceiver sends and receives audio, unlike the video transceivers, which only
        // send.
        localAudio.setTransceiver(peerConnection.addTransceiver(localAudioTrack));
        localAudio.getTransceiver().setDirection(RtpTransceiver.RtpTransceiverDirection.SEND_RECV);
    }

    public void createAudio(boolean active) {
        localAudio = new LocalMedia(active);
        createAudioStream();
        setAudioEnabled();
    }

    public void disableAudio() {
        localAudio.setActive(false);
        RtpTransceiver transceiver = localAudio.getTransceiver();
        if (transceiver != null) {
            RtpSender sender = transceiver.getSender();
            // Removes the track from the connection, then disables it and empties the sender,
            // leaving the transceiver inactive rather than removed.
            peerConnection.removeTrack(sender);
            setAudioEnabled();
            sender.setTrack(null, true);
            transceiver.setDirection(RtpTransceiver.RtpTransceiverDirection.INACTIVE);
        }
        // After this, isMuted reports false because no audio state remains.
        localAudio.setTransceiver(null);
        localAudio = null;
        localAudioStream = null;
    }

    public boolean isMuted() {
        if (localAudio != null) {
            return !localAudio.isActive();
        }
        // With no audio created, nothing counts as muted.
        return false;
    }

    public void mute(boolean mute) throws ActionFailedException {
        // Fails with MEDIA_ERROR before changing any state when createAudio has not run or the
        // stream holds no track.
        if (localAudioStream == null) {
            throw new ActionFailedException(ErrorCode.MEDIA_ERROR);
        }
        if (localAudioStream.audioTracks.isEmpty()) {
            throw new ActionFailedException(ErrorCode.MEDIA_ERROR);
        }
        localAudio.setActive(!mute);
        setAudioEnabled();
        // Puts the same track back on the sender after toggling it, which needs a transceiver
        // recorded by addTransceiver or setTransceiver.
        updateTransceiverSenderTrack();
    }

    public void setTransceiver() {
        // Takes the first transceiver whose media type is audio; if the connection has none, the
        // stored transceiver is kept.
        for (RtpTransceiver transceiver : peerConnection.getTransceivers()) {
            if (transceiver.getMediaType().equals(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO)) {
                localAudio.setTransceiver(transceiver);
                localAudio.getTransceiver().setDirection(RtpTransceiver.RtpTransceiverDirection.SEND_RECV);
                break;
            }
        }
    }

    public void updatePeerConnection(PeerConnection peerConnection) {
        // Only swaps the reference; the stored transceiver still belongs to the previous
        // connection.
        this.peerConnection = peerConnection;
    }

    public void updateTransceiverSenderTrack() {
        AudioTrack localAudioTrack = localAudioStream.audioTracks.get(0);
        // takeOwnership false leaves the track owned by this handler's stream, so the sender does
        // not dispose it.
        localAudio.getTransceiver().getSender().setTrack(localAudioTrack, false);
    }
}
