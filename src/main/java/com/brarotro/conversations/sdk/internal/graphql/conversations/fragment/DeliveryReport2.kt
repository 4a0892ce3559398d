package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

// @generated
/**
 * Message delivery report details.
 */
public data class DeliveryReport2(
  /**
   * Numerical identification of delivery status reason.
   */
  public val statusReason: Int?,
  /**
   * Numerical identification of error occured during sending the message on the operator side.
   */
  public val errorCode: Int?,
  /**
   * Message seen time.
   */
  public val seenAt: String?,
  /**
   * Message delivered time.
   */
  public val deliveredAt: String?,
  /**
   * SMS destination addresses are comma-separated.
   */
  public val destination: String?,
) {
  override fun toString(): String =
      "DeliveryReport(statusReason=$statusReason, errorCode=$errorCode, seenAt=$seenAt, deliveredAt=$deliveredAt, destination=$destination)"
}
