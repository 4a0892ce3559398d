/*
 * Adds an HTTP Basic Authorization header built from the stored user name and password, only to
 * the customer endpoints path under the API base URL.
 */
package com.brarotro.conversations.sdk.internal.api.interceptor

import com.brarotro.conversations.sdk.internal.storage.EncryptedSdkStorage
import com.brarotro.conversations.sdk.internal.storage.StorageMarker
import okhttp3.Credentials

internal class AuthorizationInterceptor(private val sdkStorage: StorageMarker) : AbstractMatchingInterceptor() {
    override fun headers(): List<Header> {
        // The storage must be an EncryptedSdkStorage; any other StorageMarker makes this cast
        // throw.
        with(sdkStorage as EncryptedSdkStorage) {
            val username = userName
            val password = password
            // If either value is missing, no header is added and the request goes on unchanged.
            if (username.isNullOrBlank() || password.isNullOrBlank()) {
                return emptyList()
            }
            return listOf(Header("Authorization", Credentials.basic(username, password)))
        }
    }

    override fun getHeaders(): List<RequestFilter> =
        listOf(
            endpointMatcher(method = null),
        )
}
