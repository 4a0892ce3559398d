/*
 * Parses literal JSON strings with the AgentData adapter and checks each result. The cases cover
 * absent optional keys, unknown keys, and null or missing values for non-null fields, where a
 * JsonDataException is the expected outcome.
 */
package com.brarotro.conversations.sdk.models.agent

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Error paths and defaults of the generated AgentDataJsonAdapter, found by Moshi through @JsonClass. */
class AgentDataJsonTest {

    /**
     * One adapter serves every test. The Moshi built here has no custom adapters, so the role and
     * status enums are read by their constant names.
     */
    private val adapter = Moshi.Builder().build().adapter(AgentData::class.java)

    @Test
    fun absentOptionalFieldsTakeDefaultsAndUnknownKeysAreSkipped() {
        // The unknown "extra" key holds a nested object with an array, and it sits before role,
        // status and queuesCount. Parsing can reach those fields only if the whole value is
        // skipped.
        val agent = adapter.fromJson(
            """{"displayName":"Ann","extra":{"a":[1,2]},"role":"SUPERVISOR","status":"BUSY","queuesCount":3}"""
        )!!

        // The expected object is built from the required fields plus queuesCount. Equality
        // therefore shows that every other field holds the constructor's default.
        assertEquals(AgentData("Ann", AgentRole.SUPERVISOR, AgentStatus.BUSY, queuesCount = 3), agent)
        assertTrue(agent.enabled)
        assertNull(agent.userId)
    }

    @Test
    fun presentOptionalFieldOverridesDefault() {
        val agent = adapter.fromJson("""{"displayName":"Ann","role":"AGENT","status":"AWAY","enabled":false}""")!!

        assertEquals(false, agent.enabled)
    }

    @Test(expected = JsonDataException::class)
    fun missingRequiredFieldFails() {
        // Here status is absent, so a required field is missing.
        adapter.fromJson("""{"displayName":"Ann","role":"AGENT"}""")
    }

    @Test(expected = JsonDataException::class)
    fun nullRequiredFieldFails() {
        adapter.fromJson("""{"displayName":null,"role":"AGENT","status":"ACTIVE"}""")
    }

    @Test(expected = JsonDataException::class)
    fun nullForDefaultedNonNullFieldFails() {
        // enabled has a default, yet an explicit null is rejected rather than replaced by that
        // default.
        adapter.fromJson("""{"displayName":"Ann","role":"AGENT","status":"ACTIVE","enabled":null}""")
    }
}
