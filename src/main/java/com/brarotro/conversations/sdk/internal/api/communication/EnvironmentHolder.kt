/*
 * Holds the process-wide environment, which starts as production and can be replaced only with a
 * custom environment.
 */
package com.brarotro.conversations.sdk.internal.api.communication

import com.brarotro.conversations.sdk.models.environment.Env
import com.brarotro.conversations.sdk.models.environment.Environment

internal object EnvironmentHolder {

    @Volatile
    private var environment: Environment = Env.PROD

    @Synchronized
    fun getEnvironment(): Environment = environment

    /**
     * Because the parameter type is Env.Custom, a caller cannot set one of the predefined
     * environments here.
     */
    @Synchronized
    fun setEnvironment(environment: Env.Custom) {
        this.environment = environment
    }
}
