package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.exceptions.MissingCredentialsException
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.environment.Env
import kotlinx.coroutines.coroutineScope

/**
 * Throws [MissingCredentialsException] if no credentials are stored.
 * If loading the agent fails, switches to the PROD environment and
 * rethrows the failure.
 */
internal suspend fun ApiRequestManager.checkCredentials(): Agent {
    val storage = sdkStorage
    val userName = storage.userName
    // Blank counts as missing, so an empty or whitespace-only user name or password also throws.
    if (userName.isNullOrBlank() || storage.password.isNullOrBlank()) {
        throw MissingCredentialsException()
    }

    // coroutineScope confines child coroutines so runCatching observes their failure too.
    val initResult = runCatching { coroutineScope { EnvironmentInitializer(this@checkCredentials).initialize() } }
    if (initResult.isFailure) {
        // The environment is reset before rethrowing, so later calls target PROD.
        environment = Env.PROD
    }
    return initResult.getOrThrow()
}
