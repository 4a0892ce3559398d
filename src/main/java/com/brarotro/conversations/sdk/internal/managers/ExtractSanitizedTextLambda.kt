/*
 * Takes the first draft of the first conversation in a draft query response, converts it with the
 * owner's EmailConverter and sanitizes it with owner.htmlSanitizer; it returns null when no
 * conversation or draft is present.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.converters.EmailConverter
import com.brarotro.conversations.sdk.internal.graphql.conversations.DraftQueryData

internal class ExtractSanitizedTextLambda(private val owner: EmailManagerImpl) {
  operator fun invoke(response: DraftQueryData) =
    response.conversations
      .firstOrNull()
      ?.drafts
      ?.firstOrNull()
      ?.let { (owner.emailConverter as EmailConverter).toDraft(it.emailDraftFragment).sanitize(owner.htmlSanitizer) }
}
