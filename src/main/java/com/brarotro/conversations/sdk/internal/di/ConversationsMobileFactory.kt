/*
 * Returns one shared ConversationsMobile and builds it on first use from a ServiceModule that
 * holds every manager and provider. On the first call, create makes the ServiceModule, passes its
 * managers to ConversationsMobileImpl (most of them as lazy holders) and caches the result in
 * ServiceModule.conversationsMobile. Later calls return that cached instance. The reset listener
 * built here reaches back into the same ServiceModule, so a reset clears its storage, app info,
 * auth state and coroutine scopes while the cached SDK object stays in place.
 */
package com.brarotro.conversations.sdk.internal.di

import android.content.Context
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.internal.ConversationsMobileImpl
import com.brarotro.conversations.sdk.internal.providers.ConversationsScopes
import com.brarotro.conversations.sdk.internal.storage.EncryptedSdkStorage
import com.brarotro.conversations.sdk.models.environment.Env

internal object ConversationsMobileFactory {

    /**
     * When an instance is already cached, the context and environment passed in are ignored, so a
     * second call cannot switch environments.
     */
    internal fun create(context: Context, environment: Env.PROD): ConversationsMobile {
        val existingSdk = ServiceModule.conversationsMobile
        if (existingSdk != null) {
            return existingSdk
        }

        // The ServiceModule is created only when nothing is cached, so one dependency graph sits
        // behind the cached SDK.
        val serviceModule = ServiceModule(context, environment)

        return ConversationsMobileImpl(
            authManager = serviceModule.authManager,
            agentsManager = serviceModule.agentsManagerLazy,
            messagesManager = serviceModule.messagesManagerLazy,
            conversationsManager = serviceModule.conversationsManagerLazy,
            livechatManager = serviceModule.livechatManagerLazy,
            peopleManager = serviceModule.peopleManager,
            contactsManager = serviceModule.contactsManagerLazy,
            templatesManager = serviceModule.templatesManagerLazy,
            locationManager = serviceModule.locationManagerLazy,
            queuesManager = serviceModule.queuesManagerLazy,
            tagsManager = serviceModule.tagsManagerLazy,
            formsManager = serviceModule.formsManagerLazy,
            socialManager = serviceModule.socialManagerLazy,
            contextCardsManager = serviceModule.contextCardsManagerLazy,
            macrosManager = serviceModule.macrosManagerLazy,
            emailManager = serviceModule.emailManagerLazy,
            appInfoProvider = serviceModule.appInfoProvider,
            readinessProvider = serviceModule.uuidProvider,
            resetListener = {
                // Wipes stored data and credentials, then restarts the SDK coroutine scope
                with(serviceModule) {
                    (sdkStorage.value as EncryptedSdkStorage).clearAll()
                    appInfoProvider.clear()
                    authManager.value.reset()
                    (coroutineScopeProvider.value as ConversationsScopes).reset()
                }
            }
        ).apply {
            // The instance is cached only after construction returns, so a constructor that throws
            // leaves the cache empty and the next call tries again.
            ServiceModule.conversationsMobile = this
        }
    }
}
