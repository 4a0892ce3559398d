/*
 * Implements the ConversationsMobile entry point over injected Lazy managers, so no manager is
 * created when this object is constructed; an accessor only reads its Lazy's value. Construction
 * does force the readiness provider, to make sure it holds a UUID. The remaining calls write
 * outside this object: setLogger sets the process-wide LogHelper logger, reset runs the injected
 * listener, and setAppInfo writes into the injected ProviderSettings.
 */
package com.brarotro.conversations.sdk.internal

import com.brarotro.conversations.sdk.ConversationsLogger
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.internal.providers.ProviderSettings
import com.brarotro.conversations.sdk.internal.providers.ProviderState
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.managers.AuthManager
import com.brarotro.conversations.sdk.managers.ContactsManager
import com.brarotro.conversations.sdk.managers.ContextCardsManager
import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.managers.EmailManager
import com.brarotro.conversations.sdk.managers.FormsManager
import com.brarotro.conversations.sdk.managers.LivechatManager
import com.brarotro.conversations.sdk.managers.LocationManager
import com.brarotro.conversations.sdk.managers.MacrosManager
import com.brarotro.conversations.sdk.managers.MessagesManager
import com.brarotro.conversations.sdk.managers.PeopleManager
import com.brarotro.conversations.sdk.managers.QueuesManager
import com.brarotro.conversations.sdk.managers.SocialManager
import com.brarotro.conversations.sdk.managers.TagsManager
import com.brarotro.conversations.sdk.managers.TemplatesManager

import java.util.UUID

/**
 * Returns the injected managers (each built on first use) and forwards logging, reset and app info to shared
 * state.
 */
internal class ConversationsMobileImpl(
    private val authManager: Lazy<AuthManager>,
    private val agentsManager: Lazy<AgentsManager>,
    private val messagesManager: Lazy<MessagesManager>,
    private val conversationsManager: Lazy<ConversationsManager>,
    private val livechatManager: Lazy<LivechatManager>,
    private val peopleManager: Lazy<PeopleManager>,
    private val contactsManager: Lazy<ContactsManager>,
    private val templatesManager: Lazy<TemplatesManager>,
    private val locationManager: Lazy<LocationManager>,
    private val queuesManager: Lazy<QueuesManager>,
    private val tagsManager: Lazy<TagsManager>,
    private val formsManager: Lazy<FormsManager>,
    private val socialManager: Lazy<SocialManager>,
    private val contextCardsManager: Lazy<ContextCardsManager>,
    private val macrosManager: Lazy<MacrosManager>,
    private val emailManager: Lazy<EmailManager>,
    private val appInfoProvider: ProviderSettings,
    readinessProvider: Lazy<ProviderState>,
    private val resetListener: () -> Unit
) : ConversationsMobile {

    /**
     * Unlike the managers, readinessProvider is resolved eagerly here; a random UUID is generated
     * only when none is set, so an existing one is kept across new instances.
     */
    init {
        val uuidProvider = readinessProvider.value
        if (uuidProvider.uuid == null) {
            uuidProvider.uuid = UUID.randomUUID().toString()
        }
    }

    /**
     * Each call reads the Lazy's value, so the first call to an accessor is what builds that
     * manager.
     */
    override fun auth() = authManager.value

    override fun agents() = agentsManager.value

    override fun messages() = messagesManager.value

    override fun conversations() = conversationsManager.value

    override fun livechat() = livechatManager.value

    override fun people() = peopleManager.value

    override fun contacts() = contactsManager.value

    override fun templates() = templatesManager.value
    
    override fun location() = locationManager.value

    override fun queues() = queuesManager.value
    
    override fun tags() = tagsManager.value

    override fun forms() = formsManager.value

    override fun social() = socialManager.value

    override fun contextCards(): ContextCardsManager = contextCardsManager.value

    override fun macros() = macrosManager.value

    override fun email() = emailManager.value

    override fun setLogger(logger: ConversationsLogger) {
        // LogHelper is a singleton object, so this logger applies to every instance and all
        // threads; until it is set, LogHelper calls log nothing.
        LogHelper.logger = logger
    }

    override fun reset() {
        // Whatever clearing reset performs is left entirely to the injected listener; this class
        // keeps no state of its own to clear.
        resetListener()
    }

    override fun setAppInfo(appId: String, appVersion: String) {
        // appId is stored in the host field and appVersion in the path field of the injected
        // ProviderSettings; whatever reads those fields receives these values.
        with(appInfoProvider) {
            host = appId
            path = appVersion
        }
    }
}
