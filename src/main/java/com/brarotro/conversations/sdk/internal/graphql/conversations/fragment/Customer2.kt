package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

// @generated
/**
 * Customer of this conversation. Null for already anonymize conversations.
 */
public data class Customer2(
  public val id: String,
  /**
   * name of the customer
   */
  public val displayName: String?,
) {
  override fun toString(): String = "Customer(id=$id, displayName=$displayName)"
}
