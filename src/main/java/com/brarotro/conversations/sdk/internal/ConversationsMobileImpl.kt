package com.brarotro.conversations.sdk.internal

import com.brarotro.conversations.sdk.ConversationsLogger
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.internal.providers.ProviderMarker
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
 * Returns the injected managers unchanged and forwards logging, reset and app info to shared
 * state.
 */
internal class ConversationsMobileImpl(
    private val auth: AuthManager,
    private val agents: AgentsManager,
    private val message: MessagesManager,
    private val conversations: ConversationsManager,
    private val livechat: LivechatManager,
    private val people: PeopleManager,
    private val contacts: ContactsManager,
    private val templates: TemplatesManager,
    private val location: LocationManager,
    private val queues: QueuesManager,
    private val tagsManager: TagsManager,
    private val forms: FormsManager,
    private val social: SocialManager,
    private val contextCards: ContextCardsManager,
    private val macros: MacrosManager,
    private val email: EmailManager,
    private val appInfoProvider: ProviderMarker,
    uuidProvider: ProviderState,
    private val resetInternal: () -> Unit
) : ConversationsMobile {

    /**
     * Assigns a random UUID only when none is stored yet, so an existing value is kept across
     * instances.
     */
    init {
        if (uuidProvider.uuid == null) {
            uuidProvider.uuid = UUID.randomUUID().toString()
        }
    }

    override fun auth() = auth

    override fun agents() = agents

    override fun messages() = message

    override fun conversations() = conversations

    override fun livechat() = livechat

    override fun people() = people

    override fun contacts() = contacts

    override fun templates() = templates
    
    override fun location() = location

    override fun queues() = queues
    
    override fun tags() = tagsManager

    override fun forms() = forms

    override fun social() = social

    override fun contextCards(): ContextCardsManager = contextCards

    override fun macros() = macros

    override fun email() = email

    override fun setLogger(logger: ConversationsLogger) {
        // The logger is global through LogHelper, so it affects every instance and thread.
        LogHelper.logger = logger
    }

    override fun reset() {
        resetInternal()
    }

    /**
     * App id and version are stored in the provider's host and path fields.
     */
    override fun setAppInfo(appId: String, appVersion: String) {
        with(appInfoProvider) {
            host = appId
            path = appVersion
        }
    }
}
