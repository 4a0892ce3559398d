/*
 * Checks the time zone use case built over a real session manager. The zone follows the timeZoneId
 * of the agent profile held in the session, and an id with no known zone gives the device's
 * default.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.app.managers.SessionManagerImpl_Factory
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.ZoneId

class GetAgentZoneIdImplTest {

    @Test
    fun zoneComesFromTheAgentProfileAndFallsBackToTheDeviceZoneForAnUnknownId() {
        val session: SessionManager = SessionManagerImpl_Factory.create().get()
        // The use case reads the agent through GetAgentImpl, so setting session.agent is enough to
        // change its result.
        val getZoneId = GetAgentZoneIdImpl_Factory.newInstance(GetAgentImpl_Factory.newInstance(session))

        session.agent = Agent(id = "a1", userProfile = UserProfile(timeZoneId = 2))
        // getZoneId is invoked directly, and each call reads the current agent.
        assertEquals(ZoneId.of("Asia/Dubai"), getZoneId())

        session.agent = Agent(id = "a1", userProfile = UserProfile(timeZoneId = -5))
        assertEquals(ZoneId.systemDefault(), getZoneId())
    }
}
