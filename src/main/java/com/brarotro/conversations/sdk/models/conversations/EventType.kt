/*
 * Lists the 41 kinds of conversation event, each carrying the GraphqlEnum index it reports, and is
 * parcelable for Android. The indices run from 0 to 40 in declaration order, so each index
 * currently equals the entry's ordinal.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.GraphqlEnum

import kotlinx.parcelize.Parcelize

@Parcelize
public enum class EventType(
  override val graphqlEnumIndex: Int,
) : GraphqlEnum {
  /**
   * The indices are explicit, so inserting a constant mid-list shifts ordinals but not these
   * numbers. A new entry needs an index that no other entry uses.
   */
  STATUS_CHANGED(0),
  ASSIGNMENT_CHANGED(1),
  PRIORITY_CHANGED(2),
  AUTO_ASSIGNED(3),
  ROUTED(4),
  QUEUE_CHANGED(5),
  TAG_ADDED(6),
  TAG_REMOVED(7),
  CUSTOMER_LINKED(8),
  CUSTOMER_UNLINKED(9),
  TITLE_CHANGED(10),
  MERGED(11),
  TRANSCRIPT_DOWNLOADED(12),
  RECORDING_STARTED(13),
  RECORDING_STOPPED(14),
  RECORDING_READY(15),
  CALL_PENDING(16),
  CALL_INITIALIZED(17),
  CALL_STARTED(18),
  CALL_ANSWERED(19),
  CALL_NOT_ANSWERED(20),
  CALL_ASSIGNED(21),
  CALL_TRANSFERRED(22),
  CALL_ENDED(23),
  CALL_FAILED(24),
  TRANSCRIPT_SENT_TO_CUSTOMER(25),
  CALLBACK_REQUEST(26),
  CALLBACK_NO_RESPONSE(27),
  CALL_TRANSCRIPT_STARTED(28),
  CALL_TRANSCRIPT_ENDED(29),
  FOLLOW_UP(30),
  UNFOLLOW_UP(31),
  CUSTOMER_LOGGED_IN(32),
  CONVERSATION_SLACK_NOTIFICATION_SENT(33),
  CONVERSATION_MACRO_EXECUTED(34),
  CONVERSATION_FORM_CHANGED(35),
  CONVERSATION_RECORDING_DELETED(36),
  CONVERSATION_CUSTOMER_LOGGED_OUT(37),
  CONVERSATION_CALL_HOLD_ON(38),
  CONVERSATION_CALL_HOLD_OFF(39),
  CONVERSATION_RECORDING_FAILED(40),
  ;
}
