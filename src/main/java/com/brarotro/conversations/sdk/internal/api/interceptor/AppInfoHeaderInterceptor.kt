package com.brarotro.conversations.sdk.internal.api.interceptor

import com.brarotro.conversations.sdk.internal.providers.ProviderSettings

internal class AppInfoHeaderInterceptor(
    private val appInfoProvider: ProviderSettings,
) : AbstractMatchingInterceptor() {
    // ProviderSettings.path holds the app id
    // ProviderSettings.host holds the app version
    override fun headers(): List<Header> {
        val appId = appInfoProvider.path
        val appVersion = appInfoProvider.host
        // An empty value drops its header entirely rather than sending an empty field.
        return listOfNotNull(
            Header("App-Id", appId).takeIf { appId.isNotEmpty() },
            Header("App-Version", appVersion).takeIf { appVersion.isNotEmpty() },
        )
    }
}
