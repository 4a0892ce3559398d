/*
 * Pairs a GraphQL __typename string with the attachment fragment data it carries.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

data class Attachment(
  val `__typename`: String,
  val attachmentFragment: AttachmentFragment
)
