/*
 * Declares a use case that resolves the agent's time zone as a ZoneId.
 */
package com.brarotro.conversations.app.usecase.agent

import java.time.ZoneId

interface GetAgentZoneId {

    operator fun invoke(): ZoneId
}
