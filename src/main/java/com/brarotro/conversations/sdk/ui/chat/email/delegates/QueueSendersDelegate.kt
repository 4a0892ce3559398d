/*
 * Supplies the email senders for one conversation's queue, but only when sender management is
 * enabled. getQueueSenders first resolves the enabled flag and then the sender list. Each value is
 * cached in a field after a fetch returns non-null, so later calls skip ContactsManager. Failed
 * fetches are logged and yield false or an empty list without caching, so the next call tries
 * again.
 */
package com.brarotro.conversations.sdk.ui.chat.email.delegates

import com.brarotro.conversations.sdk.managers.ContactsManager
import timber.log.Timber
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import kotlinx.coroutines.coroutineScope

class QueueSendersDelegate(
    private val conversationId: String,
    private val contactsManager: ContactsManager,
) {

    /**
     * A null cache value means no fetch has yet produced a non-null result.
     */
    private var isSenderManagementEnabledCache: Boolean? = null
    private var queueSendersCache: List<Sender>? = null

    suspend fun getQueueSenders(): List<Sender>? =
        coroutineScope {
            val isSenderManagementEnabled = isSenderManagementEnabled()
            // Null means the feature is off, which is distinct from an empty list when it is on
            // but no email senders exist.
            if (!isSenderManagementEnabled) null else getQueueSendersInternal()
        }

    private suspend fun getQueueSendersInternal(): List<Sender> =
        queueSendersCache ?: fetchQueueSenders()

    private suspend fun isSenderManagementEnabled(): Boolean =
        isSenderManagementEnabledCache ?: fetchIsSenderManagementEnabled()

    private suspend fun fetchQueueSenders(): List<Sender> =
        try {
            // Only EMAIL-channel senders are kept and cached. A null senders field returns an
            // empty list and leaves the cache unset.
            contactsManager
                .getChannelsAndSenders(conversationId)
                .senders
                ?.filter { it.channel == MessageChannel.EMAIL }
                .also {
                    queueSendersCache = it
                } ?: emptyList()
        } catch (e: Throwable) {
            // On any error, it logs at verbose level and returns an empty list. Nothing is cached.
            Timber.tag(javaClass.simpleName).v(e, "Failed to fetch queue senders.")
            emptyList()
        }

    private suspend fun fetchIsSenderManagementEnabled(): Boolean =
        try {
            contactsManager
                .isSenderManagementEnabled()
                .also {
                    // The flag is cached only when non-null; a null result falls back to false and
                    // is fetched again next time.
                    isSenderManagementEnabledCache = it
                } ?: false
        } catch (e: Throwable) {
            Timber.tag(javaClass.simpleName).v(e, "Failed to fetch sender management.")
            false
        }
}
