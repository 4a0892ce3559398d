/*
 * Serializes one SocialCommentData holding one mention through Moshi and checks the mention's JSON
 * key names. It then parses that JSON back and expects an equal comment.
 */
package com.brarotro.conversations.sdk.models.social

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A comment with its mentions goes out as JSON and comes back whole through the generated adapters. */
class SocialCommentDataJsonTest {

    @Test
    fun commentWithMentionsRoundTrips() {
        val adapter = Moshi.Builder().build().adapter(SocialCommentData::class.java)
        val comment = SocialCommentData(
            internal = true,
            message = "Hi @Bob",
            parentId = "p1",
            postId = "post9",
            replyTo = "c7",
            mentions = listOf(SocialMention(3, 7, "bob-42"))
        )

        val json = adapter.toJson(comment)

        // contains() matches this exact substring, so the three keys must appear in this order
        // with these values. The JSON itself is the failure message, so a failure shows what was
        // written.
        assertTrue(json, json.contains(""""mentions":[{"startPosition":3,"endPosition":7,"externalCreatedBy":"bob-42"}]"""))
        assertEquals(comment, adapter.fromJson(json))
    }
}
