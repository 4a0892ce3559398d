/*
 * Wraps the WebRTC SDK's call events in one sealed hierarchy, so a single value type can carry any
 * of them. Every subtype but two holds the matching SDK event in a nullable field named event.
 * Error holds a nullable ErrorCode, and CameraVideoRemoved holds nothing. Because the class is
 * sealed, a Kotlin when expression over CMCallEvent is exhaustive only if it covers every subtype
 * or has an else branch.
 */
package com.brarotro.conversations.app.models.calls.events

import com.brarotro.webrtc.sdk.api.event.call.CallEarlyMediaEvent
import com.brarotro.webrtc.sdk.api.event.call.CallEstablishedEvent
import com.brarotro.webrtc.sdk.api.event.call.CallHangupEvent
import com.brarotro.webrtc.sdk.api.event.call.CallRingingEvent
import com.brarotro.webrtc.sdk.api.event.call.CameraVideoAddedEvent
import com.brarotro.webrtc.sdk.api.event.call.CameraVideoUpdatedEvent
import com.brarotro.webrtc.sdk.api.event.call.ConferenceJoinedEvent
import com.brarotro.webrtc.sdk.api.event.call.ConferenceLeftEvent
import com.brarotro.webrtc.sdk.api.event.call.DialogJoinedEvent
import com.brarotro.webrtc.sdk.api.event.call.DialogLeftEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantCameraVideoAddedEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantCameraVideoRemovedEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantDeafEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantJoinedEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantJoiningEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantLeftEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantMutedEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantScreenShareAddedEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantScreenShareRemovedEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantStartedTalkingEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantStoppedTalkingEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantUndeafEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantUnmutedEvent
import com.brarotro.webrtc.sdk.api.event.call.ReconnectedEvent
import com.brarotro.webrtc.sdk.api.event.call.ReconnectingEvent
import com.brarotro.webrtc.sdk.api.event.call.ScreenShareAddedEvent
import com.brarotro.webrtc.sdk.api.event.call.ScreenShareRemovedEvent
import com.brarotro.webrtc.sdk.api.model.ErrorCode

sealed class CMCallEvent {
  /**
   * The payload is nullable, so anything reading a subtype must handle a null event. Data class
   * equality compares that payload, so two Ringing values wrapping equal events count as equal.
   */
  data class Ringing(val event: CallRingingEvent?): CMCallEvent()
  data class EarlyMedia(val event: CallEarlyMediaEvent?): CMCallEvent()
  data class Established(val event: CallEstablishedEvent?): CMCallEvent()
  data class Hangup(val event: CallHangupEvent?): CMCallEvent()
  /**
   * Unlike the other subtypes, this carries an SDK ErrorCode rather than an event object, and that
   * code may be null.
   */
  data class Error(val errorCode: ErrorCode?): CMCallEvent()
  data class CameraVideoAdded(val event: CameraVideoAddedEvent?): CMCallEvent()
  data class CameraVideoUpdated(val event: CameraVideoUpdatedEvent?): CMCallEvent()
  /**
   * A singleton with no payload: every removal is the same instance. It cannot say which camera
   * video was removed, and any two removals compare as equal.
   */
  object CameraVideoRemoved: CMCallEvent()
  data class ScreenShareAdded(val event: ScreenShareAddedEvent?): CMCallEvent()
  data class ScreenShareRemoved(val event: ScreenShareRemovedEvent?): CMCallEvent()
  data class Reconnecting(val event: ReconnectingEvent?): CMCallEvent()
  data class Reconnected(val event: ReconnectedEvent?): CMCallEvent()

  /**
   * The subtypes from here on concern other participants and conference or dialog membership, and
   * each wraps exactly one SDK event type.
   */
  data class ParticipantJoined(val event: ParticipantJoinedEvent?): CMCallEvent()
  data class ParticipantLeft(val event: ParticipantLeftEvent?): CMCallEvent()
  data class ParticipantMuted(val event: ParticipantMutedEvent?): CMCallEvent()
  data class ParticipantUnmuted(val event: ParticipantUnmutedEvent?): CMCallEvent()
  data class ParticipantDeaf(val event: ParticipantDeafEvent?): CMCallEvent()
  data class ParticipantUndeaf(val event: ParticipantUndeafEvent?): CMCallEvent()
  data class ParticipantCameraVideoAdded(val event: ParticipantCameraVideoAddedEvent?): CMCallEvent()
  data class ParticipantCameraVideoRemoved(val event: ParticipantCameraVideoRemovedEvent?): CMCallEvent()
  data class ParticipantScreenShareAdded(val event: ParticipantScreenShareAddedEvent?): CMCallEvent()
  data class ParticipantScreenShareRemoved(val event: ParticipantScreenShareRemovedEvent?): CMCallEvent()
  data class ParticipantStartedTalking(val event: ParticipantStartedTalkingEvent?): CMCallEvent()
  data class ParticipantStoppedTalking(val event: ParticipantStoppedTalkingEvent?): CMCallEvent()
  data class ParticipantJoining(val event: ParticipantJoiningEvent?): CMCallEvent()
  data class ConferenceJoined(val event: ConferenceJoinedEvent?): CMCallEvent()
  data class ConferenceLeft(val event: ConferenceLeftEvent?): CMCallEvent()
  data class DialogJoined(val event: DialogJoinedEvent?): CMCallEvent()
  /**
   * A new SDK event needs its own subtype here. Every exhaustive when without an else branch then
   * stops compiling until it handles that subtype.
   */
  data class DialogLeft(val event: DialogLeftEvent?): CMCallEvent()
}
