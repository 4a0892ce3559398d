package com.brarotro.webrtc.sdk.api.conference;

import com.brarotro.webrtc.sdk.api.options.VideoOptions;
import com.brarotro.webrtc.sdk.api.conference.options.ConferenceOptions;
import com.brarotro.webrtc.sdk.api.event.ConferenceEventListener;
import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack;
import com.brarotro.webrtc.sdk.api.video.ScreenCapturer;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Interface for the conference representation.
 * Contains the media tracks and all operations that can be performed in conference.
 */
public interface Conference {
    /**
     * Returns conference camera orientation.
     */
    VideoOptions.CameraOrientation cameraOrientation();

    /**
     * Sets conference camera orientation.
     */
    void cameraOrientation(VideoOptions.CameraOrientation cameraOrientation);

    /**
     * Switches on or off camera video.
     *
     * @param camera - true for switching on camera, false for switching off;
     */
    void cameraVideo(boolean camera);

    /**
     * Returns date when conference ended (or null) if conference is still in status STARTED.
     */
    Date endTime();

    /**
     * Returns true if camera video is on and false otherwise;
     */
    boolean hasCameraVideo();

    /**
     * Returns true if screen share is on and false otherwise;
     */
    boolean hasScreenShare();

    /**
     * Returns conference ID
     */
    String id();

    /**
     * Invite an identity to the conference.
     *
     * @param identity - identity to invite
     */
    void invite(String identity);

    /**
     * Returns date when this user joined the conference.
     */
    Date joinTime();

    /**
     * Ends the conference so that this user leaves.
     */
    void leave();

    /**
     * Returns local camera video track of this conference.
     */
    RTCVideoTrack localCameraTrack();

    /**
     * Returns local screen share video track of this conference.
     */
    RTCVideoTrack localScreenShareTrack();

    /**
     * Sets the mute status of this conference.
     */
    void mute(boolean value);

    /**
     * Indicates if this conference is muted.
     */
    boolean muted();

    /**
     * Returns the {@link ConferenceOptions} set when this conference was created.
     */
    ConferenceOptions options();

    /**
     * Video media tracks of the conference.
     * Video tracks will hold reference for camera video as well as screen share video.
     */
    Map<String, RemoteVideo> remoteVideos();

    /**
     * Sets the {@link ConferenceEventListener} object.
     *
     * @param eventListener - instance of {@link ConferenceEventListener}
     */
    void setEventListener(ConferenceEventListener eventListener);

    /**
     * Sets speaker phone status.
     */
    void speakerphone(boolean speakerphone);

    /**
     * Indicates if loudspeaker is activated.
     */
    boolean speakerphone();

    /**
     * Starts screen share using the video passed along in {@code screenSharer}.
     */
    void startScreenShare(ScreenCapturer screenSharer);

    /**
     * Returns date when conference started or null if conference is not yet in status STARTED (see {@link Conference#status()}).
     */
    Date startTime();

    /**
     * Indicates current status of the conference.
     */
    ConferenceStatus status();

    /**
     * Stops screen share.
     */
    void stopScreenShare();

    /**
     * List of the users that are currently participating in the conference.
     */
    List<ConferenceUser> users();
}
