/*
 * Contract to fetch and store the sender-management flag and read it back.
 */
package com.brarotro.conversations.app.usecase.contacts

interface SenderManagement {
    suspend fun fetchAndStore()

    fun isEnabled(): Boolean
}
