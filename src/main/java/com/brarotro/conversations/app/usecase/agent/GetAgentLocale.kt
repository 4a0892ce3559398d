/*
 * Synchronous contract for the agent's locale, returned as a plain String.
 */
package com.brarotro.conversations.app.usecase.agent

interface GetAgentLocale {
    operator fun invoke(): String
}
