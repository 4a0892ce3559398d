package com.brarotro.conversations.sdk.internal.api.communication

import com.brarotro.conversations.sdk.internal.LogHelper
import com.brarotro.conversations.sdk.internal.api.adapters.QueryConverter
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
import com.brarotro.conversations.sdk.internal.providers.ProviderListener
import com.brarotro.conversations.sdk.internal.providers.TokenProvider
import com.brarotro.conversations.sdk.models.environment.Env
import com.brarotro.conversations.sdk.models.environment.Environment
import com.brarotro.conversations.sdk.utils.NetworkStateFlowProvider
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ApiCommunicator(
    private val httpClient: OkHttpClient,
    bodyConverter: MoshiConverterFactory,
    paramConverter: QueryConverter,
    tokenProvider: TokenProvider,
    networkStateFlowProvider: NetworkStateFlowProvider,
    coroutineScopeProvider: ProviderListener,
) : CommunicationConfig {

    private val bodyConverter: Converter.Factory = bodyConverter

    private val paramConverter: Converter.Factory = paramConverter

    @Volatile
    private var portalRetrofit: Retrofit? = null

    @Volatile
    private var apiRetrofit: Retrofit? = null

    @Volatile
    private var authService: AuthService? = null

    @Volatile
    private var agentService: AgentService? = null

    @Volatile
    private var conversationsService: ConversationsService? = null

    @Volatile
    private var messagesService: MessagesService? = null

    @Volatile
    private var peopleService: PeopleService? = null

    @Volatile
    private var contactService: ContactService? = null

    @Volatile
    private var templateService: TemplateService? = null

    @Volatile
    private var tagService: TagService? = null

    @Volatile
    private var locationService: LocationService? = null

    @Volatile
    private var queueService: QueueService? = null

    @Volatile
    private var formService: FormService? = null

    @Volatile
    private var webRtcService: WebRtcService? = null

    @Volatile
    private var socialService: SocialService? = null

    @Volatile
    private var contextCardsService: ContextCardsService? = null

    @Volatile
    private var macroService: MacroService? = null

    @Volatile
    private var voiceService: VoiceService? = null

    @Volatile
    private var livechatService: LivechatService? = null

    @Volatile
    private var emailService: EmailService? = null

    @Volatile
    private var portalService: PortalService? = null

    /**
     * The base URL is supplied as a lambda, so each use reads the current portal URL instead of
     * the one at construction time.
     */
    private val conversationsGraphqlClient = GraphQlClient(
        graphqlPath = "/conversations/graphql",
        httpClient = httpClient,
        tokenProvider = tokenProvider,
        networkStateFlowProvider = networkStateFlowProvider,
        coroutineScopeProvider = coroutineScopeProvider,
        baseUrlProvider = { environment.portalBaseUrl }
    )

    private val graphqlClient = GraphQlClient(
        graphqlPath = "/graphql",
        httpClient = httpClient,
        tokenProvider = tokenProvider,
        networkStateFlowProvider = networkStateFlowProvider,
        coroutineScopeProvider = coroutineScopeProvider,
        baseUrlProvider = { environment.portalBaseUrl }
    )

    /**
     * Locked on this instance, the same lock the getters and resets use, so a service cannot be
     * built from the old Retrofit while the environment is being swapped.
     */
    @Synchronized
    fun updateEnvironment(newEnvironment: Environment) : Boolean {
        val currentEnvironment = environment

        // the IO environment is never replaced
        if (currentEnvironment is Env.IO) {
            LogHelper.error(
                LogHelper.tag("Communicator"),
                "Environment not updated. Provided environment is not valid: $newEnvironment"
            )
            return false
        }

        // both fields are required
        if (newEnvironment.portalBaseUrl.isBlank() || newEnvironment.apiBaseUrl.isBlank()) {
            LogHelper.error(
                LogHelper.tag("Communicator"),
                "Environment not updated. Provided environment is not valid: $newEnvironment"
            )
            return false
        }

        val oldApiBaseUrl = currentEnvironment.apiBaseUrl
        val oldPortalBaseUrl = currentEnvironment.portalBaseUrl

        // Both URLs are stored normalized, so the comparisons below compare normalized new values
        // against the previously stored ones. Re-sending an equal URL therefore keeps the cached
        // clients.
        CommunicationConfig.environment = Env.Custom(
            apiBaseUrl = newEnvironment.apiBaseUrl.normalizeBaseUrl(),
            portalBaseUrl = newEnvironment.portalBaseUrl.normalizeBaseUrl(),
        )

        // Only the side whose URL actually changed is rebuilt, so portal clients survive an
        // API-only change and vice versa.
        if (environment.apiBaseUrl != oldApiBaseUrl) {
            resetApiServices()
        }

        if (environment.portalBaseUrl != oldPortalBaseUrl) {
            resetPortalServices()
        }

        LogHelper.debug(LogHelper.tag("Communicator"), "Environment updated to: $environment")
        return true
    }

    /**
     * Double-checked lazy creation. The volatile read skips the lock once the service exists.
     * Inside the lock the field is not re-read, so two racing callers may each create an instance,
     * and the last one is kept. Every getter below follows this pattern.
     */
    fun getAgentService(): AgentService = this.agentService ?: synchronized(this) {
        getApiRetrofit().create(AgentService::class.java).also {
            agentService = it
        }
    }

    fun getAuthService(): AuthService = this.authService ?: synchronized(this) {
        getApiRetrofit().create(AuthService::class.java).also {
            authService = it
        }
    }

    fun getContactService(): ContactService = this.contactService ?: synchronized(this) {
        getApiRetrofit().create(ContactService::class.java).also {
            contactService = it
        }
    }

    fun getContextCardsService(): ContextCardsService = this.contextCardsService ?: synchronized(this) {
        getApiRetrofit().create(ContextCardsService::class.java).also {
            contextCardsService = it
        }
    }

    fun getConversationsService(): ConversationsService = this.conversationsService ?: synchronized(this) {
        getApiRetrofit().create(ConversationsService::class.java).also {
            conversationsService = it
        }
    }

    fun getEmailService(): EmailService = this.emailService ?: synchronized(this) {
        getApiRetrofit().create(EmailService::class.java).also {
            emailService = it
        }
    }

    /**
     * Read under the CommunicationConfig lock, so this read and the write in updateEnvironment are
     * ordered against each other.
     */
    override val environment: Environment
        get() = synchronized(CommunicationConfig) { CommunicationConfig.environment }

    fun getFormService(): FormService = this.formService ?: synchronized(this) {
        getApiRetrofit().create(FormService::class.java).also {
            formService = it
        }
    }

    fun getLivechatService(): LivechatService = this.livechatService ?: synchronized(this) {
        getApiRetrofit().create(LivechatService::class.java).also {
            livechatService = it
        }
    }

    /**
     * Unlike the other getters, this one is built on the portal Retrofit, not the API one.
     */
    fun getLocationService(): LocationService = this.locationService ?: synchronized(this) {
        getPortalRetrofit().create(LocationService::class.java).also {
            locationService = it
        }
    }

    fun getMacroService(): MacroService = this.macroService ?: synchronized(this) {
        getApiRetrofit().create(MacroService::class.java).also {
            macroService = it
        }
    }

    fun getMessagesService(): MessagesService = this.messagesService ?: synchronized(this) {
        getApiRetrofit().create(MessagesService::class.java).also {
            messagesService = it
        }
    }

    fun getPeopleService(): PeopleService = this.peopleService ?: synchronized(this) {
        getApiRetrofit().create(PeopleService::class.java).also {
            peopleService = it
        }
    }

    fun getQueueService(): QueueService = this.queueService ?: synchronized(this) {
        getApiRetrofit().create(QueueService::class.java).also {
            queueService = it
        }
    }

    /**
     * The Retrofit instance captures apiBaseUrl at build time. A later URL change has no effect
     * until resetApiServices clears this field.
     */
    private fun getApiRetrofit(): Retrofit = this.apiRetrofit ?: synchronized(this) {
        // Retrofit tries converter factories in the order they were added, so the body converter
        // is asked before the query converter.
        Retrofit.Builder()
            .addConverterFactory(bodyConverter)
            .addConverterFactory(paramConverter)
            .baseUrl(environment.apiBaseUrl)
            .client(httpClient)
            .build()
            .also {
                apiRetrofit = it
            }
    }

    /**
     * Portal counterpart of getApiRetrofit. It is cleared only by resetPortalServices.
     */
    private fun getPortalRetrofit(): Retrofit = this.portalRetrofit ?: synchronized(this) {
        Retrofit.Builder()
            .addConverterFactory(bodyConverter)
            .addConverterFactory(paramConverter)
            .baseUrl(environment.portalBaseUrl)
            .client(httpClient)
            .build()
            .also {
                portalRetrofit = it
            }
    }

    fun getSocialService(): SocialService = this.socialService ?: synchronized(this) {
        getApiRetrofit().create(SocialService::class.java).also {
            socialService = it
        }
    }

    fun getTemplateService(): TemplateService = this.templateService ?: synchronized(this) {
        getApiRetrofit().create(TemplateService::class.java).also {
            templateService = it
        }
    }

    fun getVoiceService(): VoiceService = this.voiceService ?: synchronized(this) {
        getApiRetrofit().create(VoiceService::class.java).also {
            voiceService = it
        }
    }

    /**
     * Every service obtained from apiRetrofit must be nulled here. Otherwise that service keeps
     * calling the old host after an environment change.
     */
    @Synchronized
    fun resetApiServices() {
        apiRetrofit = null
        authService = null
        agentService = null
        conversationsService = null
        messagesService = null
        peopleService = null
        contactService = null
        templateService = null
        tagService = null
        queueService = null
        formService = null
        webRtcService = null
        socialService = null
        contextCardsService = null
        macroService = null
        voiceService = null
        livechatService = null
        emailService = null
    }

    /**
     * The GraphQL clients use the portal URL, so they are cleared together with the portal
     * Retrofit and services.
     */
    @Synchronized
    fun resetPortalServices() {
        locationService = null
        portalService = null
        portalRetrofit = null
        conversationsGraphqlClient.clearClient()
        graphqlClient.clearClient()
    }

    /**
     * The counts are read before cancelAll, so the log reports what was pending at the moment of
     * cancellation. Cancelling the shared dispatcher affects every call made through httpClient,
     * not only calls from this class.
     */
    fun cancelAllRequests() {
        val currentQueued = httpClient.dispatcher.queuedCallsCount()
        val currentRunning = httpClient.dispatcher.runningCallsCount()
        httpClient.dispatcher.cancelAll()
        // The GraphQL clients are closed, not merely cleared.
        conversationsGraphqlClient.close()
        graphqlClient.close()

        LogHelper.debug(
            LogHelper.tag("Communicator"),
            "All request canceled. There were running calls: $currentRunning and queued calls: $currentQueued"
        )
    }

    private fun String.normalizeBaseUrl(): String {
        val stringWithoutSlash = this.removeSuffix("/")
        return if (stringWithoutSlash.startsWith("https://")) {
            stringWithoutSlash
        } else if (stringWithoutSlash.startsWith("http://")) {
            stringWithoutSlash.replace("http://", "https://")
        } else {
            "https://$stringWithoutSlash"
        }
    }
}
