package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

// @generated
/**
 * Details of the email message.
 */
public data class EmailDetail(
  /**
   * Email message content.
   */
  public val content: String?,
  /**
   * Indicates whether the `content` field should be treated as an HTML string or not.
   */
  public val isHtml: Boolean?,
  /**
   * Encoded file urls.
   */
  public val cfUrls: String?,
  /**
   * Email message ID.
   */
  public val emailMessageId: String?,
)
