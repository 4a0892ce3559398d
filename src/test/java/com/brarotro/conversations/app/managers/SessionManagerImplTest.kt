/*
 * Checks that SessionManagerImpl, built through its generated factory, merges a newly set Agent
 * into the current one field by field and publishes the merged value both through agent and
 * through agentFlow.
 */
package com.brarotro.conversations.app.managers

import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Test

class SessionManagerImplTest {

    @Test
    fun settingAnAgentKeepsCurrentValuesForBlankFieldsAndPublishesTheMerge() {
        val session: SessionManager = SessionManagerImpl_Factory.create().get()
        val profile = UserProfile(timeZoneId = 1440)
        session.agent = Agent(id = "a1", userId = "u1", accountKey = "key", applicationCode = "app", userProfile = profile)

        // The blank id and empty userId keep a1 and u1, fields left unset keep the first Agent's
        // values, and accountKey and displayName take the new ones.
        session.agent = Agent(id = " ", userId = "", accountKey = "key2", displayName = "Ann")

        val expected = Agent(id = "a1", userId = "u1", accountKey = "key2", applicationCode = "app", userProfile = profile, displayName = "Ann")
        assertEquals(expected, session.agent)
        assertEquals(expected, session.agentFlow.value)
    }
}
