/*
 * Declares agent login: credentials and a remember flag in, a Flow of agents out.
 */
package com.brarotro.conversations.app.usecase.login

import com.brarotro.conversations.sdk.models.agent.Agent

import kotlinx.coroutines.flow.Flow

fun interface AgentLogin {
    operator fun invoke(userName: String, password: String, rememberUser: Boolean): Flow<Agent>
}
