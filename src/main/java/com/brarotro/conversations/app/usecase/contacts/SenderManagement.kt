package com.brarotro.conversations.app.usecase.contacts

internal interface SenderManagement {
    /**
     * Loads the remote flag into the session, and isEnabled reads that stored value.
     */
    suspend fun fetchAndStore()

    fun isEnabled(): Boolean
}
