/*
 * Pairs a response object's __typename with its parsed attachment fragment; toString labels it
 * Attachment.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

data class Attachment2(
  val __typename: String,
  val attachmentFragment: AttachmentFragment,
) {
  override fun toString(): String =
      "Attachment(__typename=$__typename, attachmentFragment=$attachmentFragment)"
}
