package com.brarotro.webrtc.sdk.api.call;

import com.brarotro.webrtc.sdk.api.device.AudioDeviceManager;
import com.brarotro.webrtc.sdk.api.event.listener.NetworkQualityEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.ParticipantNetworkQualityEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.RoomCallEventListener;
import com.brarotro.webrtc.sdk.api.exception.ActionFailedException;
import com.brarotro.webrtc.sdk.api.model.CallStatus;
import com.brarotro.webrtc.sdk.api.conference.RemoteVideo;
import com.brarotro.webrtc.sdk.api.model.participant.Participant;
import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack;
import com.brarotro.webrtc.sdk.api.video.ScreenCapturer;
import com.brarotro.webrtc.sdk.api.options.AudioOptions;
import com.brarotro.webrtc.sdk.api.options.RoomCallOptions;
import com.brarotro.webrtc.sdk.api.options.VideoOptions;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Base interface for a room call
 */
public interface RoomCall {

   /**
    * Returns type of selected audio mode audio mode.
    */
   AudioOptions.AudioQualityMode audioQualityMode();

   /**
    * Configures audio quality mode {@link AudioOptions.AudioQualityMode} of this call.
    *
    * @param audioQualityMode a value which defines what audio quality modes to apply for this call.
    */
   void audioQualityMode(AudioOptions.AudioQualityMode audioQualityMode);

   /**
    * Returns instance of a DataChannel of this call.
    *
    * @return instance of a DataChannel.
    */
   DataChannel dataChannel();

   /**
    * @return {@link RoomCallEventListener} which will receive callbacks of a call.
    */
   RoomCallEventListener getEventListener();

   /**
    * {@link RoomCallEventListener} instance which will receive callbacks of a call.
    *
    * @param eventListener instance of RoomCallEventListener.
    */
   void setEventListener(RoomCallEventListener eventListener);

   /**
    * @return {@link NetworkQualityEventListener} for call when set
    */
   NetworkQualityEventListener getNetworkQualityEventListener();

   /**
    * {@link NetworkQualityEventListener} instance which will receive network quality events.
    *
    * @param networkQualityEventListener instance of NetworkQualityEventListener.
    */
   void setNetworkQualityEventListener(NetworkQualityEventListener networkQualityEventListener);

   /**
    * @return {@link ParticipantNetworkQualityEventListener} for call when set
    */
   ParticipantNetworkQualityEventListener getParticipantNetworkQualityEventListener();

   /**
    * {@link ParticipantNetworkQualityEventListener} instance which will receive network quality events of
    * participants.
    *
    * @param participantNetworkQualityEventListener instance of ParticipantNetworkQualityEventListener.
    */
   void setParticipantNetworkQualityEventListener(ParticipantNetworkQualityEventListener participantNetworkQualityEventListener);

   /**
    * Leaves the room.
    */
   void leave();

   /**
    * @return instance of current audio device manager.
    */
   AudioDeviceManager audioDeviceManager();

   /**
    * @return id of call set by backend.
    */
   String id();

   /**
    * @return time when the room was joined.
    */
   Date joinTime();

   /**
    * @return time when the room was left.
    */
   Date leaveTime();

   /**
    * Returns duration in seconds.
    *
    * @return call duration in seconds
    */
   int duration();

   /**
    * @return current status of the call.
    */
   CallStatus status();

   /**
    * Room name
    */
   String name();

   /**
    * You may put here any custom data which may be used as some kind of correlation in your business logic.
    *
    * @return custom data.
    */
   Map<String, String> customData();

   /**
    * Returns details of a call.
    *
    * @return call options object.
    */
   RoomCallOptions options();

   /**
    * Mutes/unmutes local audio track.
    *
    * @param enable true to mute, false to unmute.
    * @throws ActionFailedException if was unable to mute the call.
    */
   void mute(boolean enable) throws ActionFailedException;

   /**
    * @return true/false if call state is muted.
    */
   boolean muted();

   /**
    * Sends DTMF signal.
    *
    * @param dtmf dtmf signal to be sent.
    * @throws ActionFailedException if the signal could not be sent.
    */
   void sendDTMF(String dtmf) throws ActionFailedException;

   /**
    * Switch audio between speaker of the phone and earpiece near the ear.
    *
    * @param enable true to enable, false to disable.
    */
   void speakerphone(boolean enable);

   /**
    * @return true/false if call state is speakerphone.
    */
   boolean speakerphone();

   /**
    * Starts or stops local camera video.
    *
    * @param enable flag which defines action of this method, when enable starts video, pause otherwise.
    * @throws ActionFailedException unable to initialize/refresh local video.
    */
   void cameraVideo(boolean enable) throws ActionFailedException;

   /**
    * Starts presenting video.
    *
    * @param screenCapturer screen capturer, which provides screen capture stream
    * @throws ActionFailedException unable to initialize/start screen share.
    */
   void startScreenShare(ScreenCapturer screenCapturer) throws ActionFailedException;

   /**
    * Stops presenting video.
    *
    * @throws ActionFailedException unable to stop screen share.
    */
   void stopScreenShare() throws ActionFailedException;

   /**
    * Determines possibility to show local video taken from local camera.
    *
    * @return true/false if our render video for current call is available.
    */
   boolean hasCameraVideo();

   /**
    * Determines possibility to show local presented video from screen capturer.
    *
    * @return true/false if our render video for current call is available.
    */

   boolean hasScreenShare();

   /**
    * @return video track for local video rendering.
    */
   RTCVideoTrack localCameraTrack();

   /**
    * @return video track for local presented video rendering.
    */
   RTCVideoTrack localScreenShareTrack();

   /**
    * @return map of remote videos in a room call.
    */
   public Map<String, RemoteVideo> remoteVideos();

   /**
    * Resumes incoming video renderers located in {@link #remoteVideos()}.
    */
   void resumeIncomingVideo();

   /**
    * Pauses incoming video renderers located in {@link #remoteVideos()}.
    */
   void pauseIncomingVideo();

   /**
    * Return list of current participants in the room call.
    *
    * @return participants of the room call.
    */
   List<Participant> participants();

   /**
    * Sets the camera orientation of local video stream.
    *
    * @param cameraOrientation Orientation to be used.
    */
   void cameraOrientation(VideoOptions.CameraOrientation cameraOrientation);

   /**
    * Returns the camera orientation of local video stream.
    *
    * @return Orientation currently used.
    */
   VideoOptions.CameraOrientation cameraOrientation();

}
