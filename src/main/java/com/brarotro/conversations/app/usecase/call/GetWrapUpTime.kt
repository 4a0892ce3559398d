/*
 * Declares the per-agent wrap-up time lookup and its 30-second fallback value.
 */
package com.brarotro.conversations.app.usecase.call

const val WRAP_UP_DEFAULT_TIME = 30L

interface GetWrapUpTime {
    suspend operator fun invoke(agentId: String): Long?
}
