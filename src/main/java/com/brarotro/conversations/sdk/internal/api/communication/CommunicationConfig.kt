/*
 * Describes everything a manager needs to reach the backend: one typed REST service per feature
 * area, a client for each of two GraphQL endpoints, and the environment they point at. The
 * interface fixes only signatures; implementations decide what updateEnvironment,
 * cancelAllRequests and the two reset methods do to these objects. The companion holds a separate,
 * process-wide environment that any thread can read without an instance.
 */
package com.brarotro.conversations.sdk.internal.api.communication

import com.brarotro.conversations.sdk.internal.api.services.AgentService
import com.brarotro.conversations.sdk.internal.api.services.AuthService
import com.brarotro.conversations.sdk.internal.api.services.ContactService
import com.brarotro.conversations.sdk.internal.api.services.ContextCardsService
import com.brarotro.conversations.sdk.internal.api.services.ConversationsService
import com.brarotro.conversations.sdk.internal.api.services.EmailService
import com.brarotro.conversations.sdk.internal.api.services.FormService
import com.brarotro.conversations.sdk.internal.api.services.LivechatService
import com.brarotro.conversations.sdk.internal.api.services.LocationService
import com.brarotro.conversations.sdk.internal.api.services.MacroService
import com.brarotro.conversations.sdk.internal.api.services.MessagesService
import com.brarotro.conversations.sdk.internal.api.services.PeopleService
import com.brarotro.conversations.sdk.internal.api.services.PortalService
import com.brarotro.conversations.sdk.internal.api.services.QueueService
import com.brarotro.conversations.sdk.internal.api.services.SocialService
import com.brarotro.conversations.sdk.internal.api.services.TagService
import com.brarotro.conversations.sdk.internal.api.services.TemplateService
import com.brarotro.conversations.sdk.internal.api.services.VoiceService
import com.brarotro.conversations.sdk.internal.api.services.WebRtcService
import com.brarotro.conversations.sdk.models.environment.Env
import com.brarotro.conversations.sdk.models.environment.Environment

/**
 * Gives the managers the REST services and GraphQL clients for the current environment.
 */
internal interface CommunicationConfig {
    /**
     * This per-instance environment is distinct from the companion's shared one, and nothing in
     * the interface keeps the two in step.
     */
    val environment: Environment

    val agentService: AgentService
    val authService: AuthService
    val contactService: ContactService
    val contextCardsService: ContextCardsService
    val conversationsService: ConversationsService
    val emailService: EmailService
    val formService: FormService
    val livechatService: LivechatService
    val locationService: LocationService
    val macroService: MacroService
    val messagesService: MessagesService
    val peopleService: PeopleService
    val portalService: PortalService
    val queueService: QueueService
    val socialService: SocialService
    val tagService: TagService
    val templateService: TemplateService
    val voiceService: VoiceService
    val webRtcService: WebRtcService

    /** Client of the portal's /conversations/graphql endpoint. */
    val conversationsGraphqlClient: GraphQlClient

    /** Client of the portal's /graphql endpoint. */
    val graphqlClient: GraphQlClient

    /**
     * The meaning of the returned Boolean is left to the implementation; the interface defines
     * nothing beyond its type.
     */
    fun updateEnvironment(newEnvironment: Environment): Boolean

    fun cancelAllRequests()

    fun resetApiServices()

    fun resetPortalServices()

    /**
     * The environment shared by every communicator; it starts on PROD and is replaced through
     * updateEnvironment.
     */
    companion object {
        // @Volatile makes each write visible to every thread's next read, but a read followed by a
        // write is still two separate steps, not one atomic update.
        @Volatile
        var environment: Environment = Env.PROD
    }
}
