/*
 * Contract for reading the stored agent credentials as one value and for wiping them.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.app.models.Credentials

interface AgentCredentials {
    fun get(): Credentials
    fun clear()
}
