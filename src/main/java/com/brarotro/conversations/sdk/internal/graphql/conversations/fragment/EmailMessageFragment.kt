package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Fragment

// @generated
/**
 * Email message.
 */
public data class EmailMessageFragment(
  public val id: String?,
  /**
   * Numerical identification of channel.
   */
  public val channel: Int?,
  /**
   * Message content. Content for different types of messages:
   * Unknow - Empty.
   * Text - Typed text.
   * Image - ID of the image from media storage. (FileUrl for image)
   * File - ID of the file from media storage. (FileUrl for file)
   * Audio - ID of the audio from media storage. If there is a valid text coming from the external system, it is sent as text. If not, information about the audio is sent as text.
   * Video - ID of the video from media storage. If there is a valid text coming from the external system, it is sent as text. If not, information about the video is sent as text.
   * Location - Information about the location. (Coordinates: Latitude and Longitude)
   * PredefinedContent - Predefined content can be one of the following: Subscription, Click to call, Button, Vcard. Example of the Subscription subtype in the Viber channel:
   * ```
   * {
   * "template": {
   * "name": "onboarding_sms",
   * "language": "en"
   * },
   * "responseMessageId": "17840bbc-962f-4f4b-b9ae-0c424f44119f"
   * }
   * ```
   * Template information are the actual template's name and the language code. Response message ID has the same format as ID but is not neccesary.
   * Sticker - ID of the sticker from media storage.
   * Document - ID of the document from media storage. If there is a valid text coming from the external system, it is sent as text. If not, information about the document is sent as text.
   * Contact - Information about the contact: contact vCard and formatted (full) name.
   * Abbreviations:
   * FileUrl should be used instead of ID.
   */
  public val content: String?,
  /**
   * Numerical identification of message direction.
   */
  public val direction: Int?,
  /**
   * Numerical identification of content type.
   */
  public val contentType: Int?,
  /**
   * Time when message is created.
   */
  public val createdAt: String?,
  /**
   * Time when message was last updated.
   */
  public val updatedAt: String?,
  /**
   * Customer of this conversation. Null for already anonymize conversations.
   */
  public val customer: Customer2?,
  /**
   * Defines the Agent information who sent this message.
   */
  public val agent: Agent2?,
  /**
   * SMS number from which messages are sent.
   */
  public val agentNumber: String?,
  /**
   * Numerical identification of agent type who sent message.
   */
  public val messageAuthorType: Int?,
  /**
   * Details of the email message.
   */
  public val emailDetail: EmailDetail?,
  /**
   * Message delivery reports details.
   */
  public val deliveryReports: List<DeliveryReport2>,
) : Fragment.Data
