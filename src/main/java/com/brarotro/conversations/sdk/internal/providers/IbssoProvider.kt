package com.brarotro.conversations.sdk.internal.providers

import com.brarotro.conversations.sdk.internal.storage.StorageMarker

internal class IbssoProvider(private val sdkStorage: StorageMarker) : ProviderHandle {

    /**
     * Reads go through a synchronized getter; a missing ibsso is returned as an empty string,
     * never null.
     */
    @get:Synchronized
    override val ibsso: String
        get() = sdkStorage.ibsso ?: ""

    /**
     * Stores a new token, or forgets it when given null.
     */
    @Synchronized
    fun updateIbsso(token: String?) {
        sdkStorage.ibsso = token
    }

}
