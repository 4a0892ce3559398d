/*
 * Holds one message row: its GraphQL type name, id, and a nullable voice client type.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

class LastMessage(
  val __typename: String,
  val id: String,
  val voiceClientType: Int?,
) {
  /**
   * A null voiceClientType goes through Kotlin's nullable hashCode and adds 0. For example,
   * typename hash t and id hash i give (31·t + i)·31.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + voiceClientType.hashCode()
    return result
  }

  override fun toString(): String {
    return "LastMessage(__typename=" + __typename + ", id=" + id + ", voice_client_type=" + voiceClientType + ")"
  }

  /**
   * A null voiceClientType equals only another null, never any number.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LastMessage) return false
    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (voiceClientType != other.voiceClientType) return false
    return true
  }
}
