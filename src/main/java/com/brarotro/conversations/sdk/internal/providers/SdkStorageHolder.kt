/*
 * Wraps a StorageMarker and passes the uuid get and set straight through to it.
 */
package com.brarotro.conversations.sdk.internal.providers

import com.brarotro.conversations.sdk.internal.storage.StorageMarker

/**
 * Provides SDK storage
 */
internal class SdkStorageHolder(storage: StorageMarker) : ProviderState {
    val storage = storage

    /**
     * Null when no uuid has been stored yet or the read failed.
     */
    override fun getUuid(): String? = storage.uuid

    override fun setUuid(uuid: String?) {
        storage.uuid = uuid
    }
}
