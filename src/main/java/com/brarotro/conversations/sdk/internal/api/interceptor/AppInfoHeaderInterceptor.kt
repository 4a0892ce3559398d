package com.brarotro.conversations.sdk.internal.api.interceptor

import com.brarotro.conversations.sdk.internal.providers.ProviderSettings

internal class AppInfoHeaderInterceptor(
    private val appInfoProvider: ProviderSettings,
) : AbstractMatchingInterceptor() {
    // ProviderSettings.host holds the app id (set by setAppInfo)
    // ProviderSettings.path holds the app version
    override fun headers(): List<Header> {
        val appId = appInfoProvider.host
        val appVersion = appInfoProvider.path
        // An empty value drops its header entirely rather than sending an empty field.
        return listOfNotNull(
            Header("App-Id", appId).takeIf { appId.isNotEmpty() },
            Header("App-Version", appVersion).takeIf { appVersion.isNotEmpty() },
        )
    }
}
