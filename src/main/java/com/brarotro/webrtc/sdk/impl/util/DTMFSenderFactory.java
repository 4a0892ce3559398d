/*
 * Obtains the DTMF sender of a WebRTC peer connection and turns every way the lookup can fail into
 * an ActionFailedException. A missing connection or no sender carrying an audio track gives
 * MEDIA_ERROR. An audio sender that has no DTMF sender, or one that cannot insert tones, gives
 * SERVICE_UNAVAILABLE.
 */
package com.brarotro.webrtc.sdk.impl.util;

import com.brarotro.webrtc.sdk.api.exception.ActionFailedException;
import com.brarotro.webrtc.sdk.api.model.ErrorCode;

import java.util.Objects;

import java.util.List;

import org.webrtc.DtmfSender;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.RtpSender;

public class DTMFSenderFactory {

    /**
     * This is a utility class, we don't want it to be instantiated
     */
    private DTMFSenderFactory() {
        // Throwing here also blocks creation through reflection, not just through the private
        // modifier.
        throw new IllegalStateException("Factory class cannot be instantiated");
    }

    public static DtmfSender createDTMFSender(final PeerConnection pc) throws ActionFailedException {

        if (pc == null) {
            throw new ActionFailedException(ErrorCode.MEDIA_ERROR);
        }
        final RtpSender audioSender = getAudioSender(pc.getSenders());
        if (audioSender == null) {
            throw new ActionFailedException(ErrorCode.MEDIA_ERROR);
        }
        final DtmfSender dtmf = audioSender.dtmf();
        if (dtmf == null || !dtmf.canInsertDtmf()) {
            throw new ActionFailedException(ErrorCode.SERVICE_UNAVAILABLE);
        }

        return dtmf;
    }

    private static RtpSender getAudioSender(final List<RtpSender> senders) {
        // Returns the first sender whose track kind is audio, in list order; senders without a
        // track are skipped, and an empty list gives null.
        for (final RtpSender sender : senders) {
            if (sender.track() != null) {
                final String trackType = Objects.requireNonNull(sender.track()).kind();
                if (MediaStreamTrack.AUDIO_TRACK_KIND.equals(trackType)) {
                    return sender;
                }
            }
        }
        return null;
    }
}
