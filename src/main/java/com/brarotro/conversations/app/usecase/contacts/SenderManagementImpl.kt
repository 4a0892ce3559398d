/*
 * Fetches the sender-management flag from the contacts manager into session state. isEnabled
 * answers from that state without calling the manager.
 */
package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.sdk.managers.ContactsManager
import javax.inject.Inject
import timber.log.Timber

internal class SenderManagementImpl @Inject constructor(
    private val contactsManager: ContactsManager,
    private val sessionManager: SessionManager
) : SenderManagement {

    override suspend fun fetchAndStore() {
        runCatching {
            contactsManager.isSenderManagementEnabled()
        }.onSuccess {
            // A null answer is stored as false. On failure, the previous session value is kept and
            // the error is only logged.
            sessionManager.isSenderManagementEnabled = it ?: false
        }.onFailure {
            Timber.e(it, "Fetch sender management failed.")
        }

        Timber.d("Senders management enabled: ${sessionManager.isSenderManagementEnabled}")
    }

    override fun isEnabled(): Boolean = sessionManager.isSenderManagementEnabled
}
