/*
 * Adds a Device-UUID header to every request under the API or portal base URL, sending an empty
 * value when storage holds no uuid. The provider must be an SdkStorageHolder, or the cast throws.
 */
package com.brarotro.conversations.sdk.internal.api.interceptor

import com.brarotro.conversations.sdk.internal.providers.ProviderState
import com.brarotro.conversations.sdk.internal.providers.SdkStorageHolder

internal class DeviceUuidInterceptor(private val uuidProvider: ProviderState) : AbstractMatchingInterceptor() {
    override fun headers(): List<Header> {
        val uuid = (uuidProvider as SdkStorageHolder).storage.uuid
        return listOf(Header("Device-UUID", uuid.orEmpty()))
    }
}
