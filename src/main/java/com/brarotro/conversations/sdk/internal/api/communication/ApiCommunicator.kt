/*
 * Builds and caches the Retrofit service proxies and the two GraphQL clients the SDK uses to reach
 * its backend, all aimed at the environment stored in CommunicationConfig. The location and portal
 * services sit on a Retrofit built from the portal base URL, and every other service sits on one
 * built from the API base URL. Each of these objects is created on first access and kept in a
 * volatile field. updateEnvironment normalizes and stores a new environment, then clears only the
 * cached objects whose base URL changed, so the next getter call rebuilds them. Creation, updates
 * and resets share the instance lock, while getters read already-cached values without locking.
 */
package com.brarotro.conversations.sdk.internal.api.communication

import com.brarotro.conversations.sdk.internal.LogHelper
import com.brarotro.conversations.sdk.api.adapters.QueryConverter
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
import com.brarotro.conversations.sdk.internal.providers.ProviderHandle
import com.brarotro.conversations.sdk.models.environment.Env
import com.brarotro.conversations.sdk.models.environment.Environment
import com.brarotro.conversations.sdk.utils.NetworkStateFlowProvider
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class ApiCommunicator(
    private val httpClient: OkHttpClient,
    bodyConverter: MoshiConverterFactory,
    paramConverter: QueryConverter,
    tokenProvider: ProviderHandle,
    networkStateFlowProvider: NetworkStateFlowProvider,
    coroutineScopeProvider: ProviderListener,
) : CommunicationConfig {

    /**
     * Stored as the Converter.Factory type that Retrofit.Builder.addConverterFactory accepts,
     * which requires QueryConverter to be a Converter.Factory.
     */
    private val bodyConverter: Converter.Factory = bodyConverter

    private val paramConverter: Converter.Factory = paramConverter

    /**
     * Null means not yet built or cleared by resetPortalServices; volatile so the unlocked read in
     * getPortalRetrofit sees a value written under the lock.
     */
    @Volatile
    private var portalRetrofit: Retrofit? = null

    /**
     * Null means not yet built or cleared by resetApiServices; volatile for the same unlocked read
     * in getApiRetrofit.
     */
    @Volatile
    private var apiRetrofit: Retrofit? = null

    /**
     * Each service field below caches one proxy under the same null-means-rebuild rule.
     * resetApiServices clears them, except the location and portal fields, which
     * resetPortalServices clears.
     */
    @Volatile
    private var _authService: AuthService? = null

    @Volatile
    private var _agentService: AgentService? = null

    @Volatile
    private var _conversationsService: ConversationsService? = null

    @Volatile
    private var _messagesService: MessagesService? = null

    @Volatile
    private var _peopleService: PeopleService? = null

    @Volatile
    private var _contactService: ContactService? = null

    @Volatile
    private var _templateService: TemplateService? = null

    @Volatile
    private var _tagService: TagService? = null

    @Volatile
    private var _locationService: LocationService? = null

    @Volatile
    private var _queueService: QueueService? = null

    @Volatile
    private var _formService: FormService? = null

    @Volatile
    private var _webRtcService: WebRtcService? = null

    @Volatile
    private var _socialService: SocialService? = null

    @Volatile
    private var _contextCardsService: ContextCardsService? = null

    @Volatile
    private var _macroService: MacroService? = null

    @Volatile
    private var _voiceService: VoiceService? = null

    @Volatile
    private var _livechatService: LivechatService? = null

    @Volatile
    private var _emailService: EmailService? = null

    @Volatile
    private var _portalService: PortalService? = null

    /**
     * Shares the OkHttpClient and token provider with Retrofit. The environment is passed as a
     * lambda, so each use reads the current value rather than the one present at construction.
     */
    override val conversationsGraphqlClient = GraphQlClient(
        endpoint = "/conversations/graphql",
        httpClient = httpClient,
        tokenProvider = tokenProvider,
        networkStateFlowProvider = networkStateFlowProvider,
        coroutineScopeProvider = coroutineScopeProvider,
        environmentProvider = { environment }
    )

    /**
     * Differs from the client above only in endpoint path; both are cleared together on a portal
     * change and closed together by cancelAllRequests.
     */
    override val graphqlClient = GraphQlClient(
        endpoint = "/graphql",
        httpClient = httpClient,
        tokenProvider = tokenProvider,
        networkStateFlowProvider = networkStateFlowProvider,
        coroutineScopeProvider = coroutineScopeProvider,
        environmentProvider = { environment }
    )

    /**
     * Returns false and changes nothing if the current environment is Env.IO or either new URL is
     * blank; otherwise stores normalized URLs and returns true. Synchronized on the instance, so
     * it cannot interleave with service creation or resets, which take the same lock.
     */
    @Synchronized
    override fun updateEnvironment(newEnvironment: Environment) : Boolean {
        val currentEnvironment = environment

        // the IO environment is never replaced
        if (currentEnvironment is Env.IO) {
            LogHelper.withTag("Communicator").error("Environment not updated. Provided environment is not valid: $newEnvironment"
            )
            return false
        }

        // both fields are required
        if (newEnvironment.portalBaseUrl.isBlank() || newEnvironment.apiBaseUrl.isBlank()) {
            LogHelper.withTag("Communicator").error("Environment not updated. Provided environment is not valid: $newEnvironment"
            )
            return false
        }

        // Captured before the write so the comparisons below can tell which base URLs changed.
        val oldApiBaseUrl = currentEnvironment.apiBaseUrl
        val oldPortalBaseUrl = currentEnvironment.portalBaseUrl

        CommunicationConfig.environment = Env.Custom(
            apiBaseUrl = newEnvironment.apiBaseUrl.normalizeBaseUrl(),
            portalBaseUrl = newEnvironment.portalBaseUrl.normalizeBaseUrl(),
        )

        // The comparison uses the normalized new value. When the old URL was already in that form,
        // sending it again with a trailing slash or an http scheme compares equal and keeps the
        // cached services.
        if (environment.apiBaseUrl != oldApiBaseUrl) {
            resetApiServices()
        }

        // Only a portal change clears the GraphQL clients, through resetPortalServices; an
        // API-only change leaves them alone.
        if (environment.portalBaseUrl != oldPortalBaseUrl) {
            resetPortalServices()
        }

        LogHelper.withTag("Communicator").debug("Environment updated to: $environment")
        return true
    }

    /**
     * The fast path reads the volatile cache without locking. On null it locks the instance and
     * builds a proxy from the API Retrofit, which stays cached until resetApiServices. Every
     * API-backed getter below follows this pattern, and the nested lock in getApiRetrofit takes
     * the same reentrant monitor.
     */
    override val agentService: AgentService
        get() = this._agentService ?: synchronized(this) {
        getApiRetrofit().create(AgentService::class.java).also {
            _agentService = it
        }
    }

    override val authService: AuthService
        get() = this._authService ?: synchronized(this) {
        getApiRetrofit().create(AuthService::class.java).also {
            _authService = it
        }
    }

    override val contactService: ContactService
        get() = this._contactService ?: synchronized(this) {
        getApiRetrofit().create(ContactService::class.java).also {
            _contactService = it
        }
    }

    override val contextCardsService: ContextCardsService
        get() = this._contextCardsService ?: synchronized(this) {
        getApiRetrofit().create(ContextCardsService::class.java).also {
            _contextCardsService = it
        }
    }

    override val conversationsService: ConversationsService
        get() = this._conversationsService ?: synchronized(this) {
        getApiRetrofit().create(ConversationsService::class.java).also {
            _conversationsService = it
        }
    }

    override val emailService: EmailService
        get() = this._emailService ?: synchronized(this) {
        getApiRetrofit().create(EmailService::class.java).also {
            _emailService = it
        }
    }

    /**
     * Reads the value shared through CommunicationConfig under that object's monitor. Both
     * Retrofit builders and the GraphQL environment lambda get their URLs through this getter.
     */
    override val environment: Environment
        get() = synchronized(CommunicationConfig) { CommunicationConfig.environment }

    override val formService: FormService
        get() = this._formService ?: synchronized(this) {
        getApiRetrofit().create(FormService::class.java).also {
            _formService = it
        }
    }

    override val livechatService: LivechatService
        get() = this._livechatService ?: synchronized(this) {
        getApiRetrofit().create(LivechatService::class.java).also {
            _livechatService = it
        }
    }

    /**
     * Built from the portal Retrofit, not the API one, so it is cleared by resetPortalServices and
     * not by resetApiServices.
     */
    override val locationService: LocationService
        get() = this._locationService ?: synchronized(this) {
        getPortalRetrofit().create(LocationService::class.java).also {
            _locationService = it
        }
    }

    override val macroService: MacroService
        get() = this._macroService ?: synchronized(this) {
        getApiRetrofit().create(MacroService::class.java).also {
            _macroService = it
        }
    }

    override val messagesService: MessagesService
        get() = this._messagesService ?: synchronized(this) {
        getApiRetrofit().create(MessagesService::class.java).also {
            _messagesService = it
        }
    }

    override val peopleService: PeopleService
        get() = this._peopleService ?: synchronized(this) {
        getApiRetrofit().create(PeopleService::class.java).also {
            _peopleService = it
        }
    }

    override val queueService: QueueService
        get() = this._queueService ?: synchronized(this) {
        getApiRetrofit().create(QueueService::class.java).also {
            _queueService = it
        }
    }

    private fun getApiRetrofit(): Retrofit = this.apiRetrofit ?: synchronized(this) {
        Retrofit.Builder()
            .addConverterFactory(bodyConverter)
            .addConverterFactory(paramConverter)
            .baseUrl(environment.apiBaseUrl.removeSuffix("/") + "/")
            .client(httpClient)
            .build()
            .also {
                apiRetrofit = it
            }
    }

    /**
     * Same construction as getApiRetrofit but on portalBaseUrl, cached until resetPortalServices.
     */
    private fun getPortalRetrofit(): Retrofit = this.portalRetrofit ?: synchronized(this) {
        Retrofit.Builder()
            .addConverterFactory(bodyConverter)
            .addConverterFactory(paramConverter)
            .baseUrl(environment.portalBaseUrl.removeSuffix("/") + "/")
            .client(httpClient)
            .build()
            .also {
                portalRetrofit = it
            }
    }

    override val socialService: SocialService
        get() = this._socialService ?: synchronized(this) {
        getApiRetrofit().create(SocialService::class.java).also {
            _socialService = it
        }
    }

    override val templateService: TemplateService
        get() = this._templateService ?: synchronized(this) {
        getApiRetrofit().create(TemplateService::class.java).also {
            _templateService = it
        }
    }

    override val voiceService: VoiceService
        get() = this._voiceService ?: synchronized(this) {
        getApiRetrofit().create(VoiceService::class.java).also {
            _voiceService = it
        }
    }

    override val tagService: TagService
        get() = this._tagService ?: synchronized(this) {
        getApiRetrofit().create(TagService::class.java).also {
            _tagService = it
        }
    }

    override val webRtcService: WebRtcService
        get() = this._webRtcService ?: synchronized(this) {
        getApiRetrofit().create(WebRtcService::class.java).also {
            _webRtcService = it
        }
    }

    /**
     * Built on the portal Retrofit, like the location service.
     */
    override val portalService: PortalService
        get() = this._portalService ?: synchronized(this) {
        getPortalRetrofit().create(PortalService::class.java).also {
            _portalService = it
        }
    }

    /**
     * Clears the API Retrofit and every service built on it, so the next getter access rebuilds
     * against the current apiBaseUrl. Proxies that callers already hold keep their old Retrofit
     * and base URL.
     */
    @Synchronized
    override fun resetApiServices() {
        apiRetrofit = null
        _authService = null
        _agentService = null
        _conversationsService = null
        _messagesService = null
        _peopleService = null
        _contactService = null
        _templateService = null
        _tagService = null
        _queueService = null
        _formService = null
        _webRtcService = null
        _socialService = null
        _contextCardsService = null
        _macroService = null
        _voiceService = null
        _livechatService = null
        _emailService = null
    }

    /**
     * Clears the portal Retrofit and the two services built on it, then calls clearApolloClient on
     * both GraphQL clients.
     */
    @Synchronized
    override fun resetPortalServices() {
        _locationService = null
        _portalService = null
        portalRetrofit = null
        conversationsGraphqlClient.clearApolloClient()
        graphqlClient.clearApolloClient()
    }

    /**
     * Not synchronized. Cancels every call on the OkHttp dispatcher of httpClient, including calls
     * made by anything else that shares this client, then closes both GraphQL clients.
     */
    override fun cancelAllRequests() {
        // The counts are read before cancelAll so the log reports what was pending at
        // cancellation.
        val currentQueued = httpClient.dispatcher.queuedCallsCount()
        val currentRunning = httpClient.dispatcher.runningCallsCount()
        httpClient.dispatcher.cancelAll()
        conversationsGraphqlClient.close()
        graphqlClient.close()

        LogHelper.withTag("Communicator").debug("All request canceled. There were running calls: $currentRunning and queued calls: $currentQueued"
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
