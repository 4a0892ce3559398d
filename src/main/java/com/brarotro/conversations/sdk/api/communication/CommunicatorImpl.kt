/*
 * Gives the SDK its network clients: REST service proxies built by Retrofit and a GraphQL client
 * for queries and subscriptions, all sharing one OkHttp client. Each service and client is created
 * on first access from the current environment's URLs and then cached in a volatile field. Portal
 * and location services come from the portal Retrofit and the rest come from the API Retrofit. The
 * GraphQL client also uses the portal URL. Changing the environment normalizes the URLs, stores
 * them in the shared environment holder and drops only the cached objects whose base URL changed,
 * so the next access rebuilds them.
 */
package com.brarotro.conversations.sdk.api.communication

import com.apollographql.apollo.coroutines.toFlow
import com.brarotro.conversations.sdk.Env
import com.brarotro.conversations.sdk.Environment
import com.brarotro.conversations.sdk.api.services.AgentService
import com.brarotro.conversations.sdk.api.services.AuthService
import com.brarotro.conversations.sdk.api.services.ContactService
import com.brarotro.conversations.sdk.api.services.ConversationsService
import com.brarotro.conversations.sdk.api.services.FormService
import com.brarotro.conversations.sdk.api.services.LocationService
import com.brarotro.conversations.sdk.api.services.MessagesService
import com.brarotro.conversations.sdk.api.services.PeopleService
import com.brarotro.conversations.sdk.api.services.PortalService
import com.brarotro.conversations.sdk.api.services.QueueService
import com.brarotro.conversations.sdk.api.services.TagService
import com.brarotro.conversations.sdk.api.services.TemplateService
import com.brarotro.conversations.sdk.api.services.WebRtcService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import unnamed.ApolloClient
import unnamed.Communicator
import unnamed.GraphqlLogger2
import timber.log.Timber
import unnamed.Operation
import unnamed.Query2
import unnamed.Response2
import unnamed.Subscription
import unnamed.WebSocketSubscriptionTransport

/**
 * Both converter factories are added to every Retrofit, body first, and Retrofit asks factories in
 * the order they were added, so the body converter gets first choice for each type.
 */
internal class CommunicatorImpl(
    private val httpClient: OkHttpClient,
    private val graphqlLogger: GraphqlLogger2,
    private val bodyConverter: Converter.Factory,
    private val paramConverter: Converter.Factory
) : Communicator {

    /**
     * Null until first use and reset to null whenever the portal URL changes; volatile so a
     * lock-free read sees a client stored by another thread.
     */
    @Volatile
    private var apolloClient: ApolloClient? = null

    @Volatile
    private var portalRetrofit: Retrofit? = null

    @Volatile
    private var apiRetrofit: Retrofit? = null

    /**
     * Each service field below follows the same pattern: a lock-free read returns the cached
     * proxy, and on null the getter takes this object's lock, builds the proxy from the matching
     * Retrofit and stores it.
     */
    @Volatile
    private var _authService: AuthService? = null

    override val authService: AuthService
        get() = _authService ?: synchronized(this) {
            getApiRetrofit().create(AuthService::class.java).also { _authService = it }
        }

    @Volatile
    private var _agentService: AgentService? = null

    override val agentService: AgentService
        get() = _agentService ?: synchronized(this) {
            getApiRetrofit().create(AgentService::class.java).also { _agentService = it }
        }

    @Volatile
    private var _conversationsService: ConversationsService? = null

    override val conversationsService: ConversationsService
        get() = _conversationsService ?: synchronized(this) {
            getApiRetrofit().create(ConversationsService::class.java).also { _conversationsService = it }
        }

    @Volatile
    private var _messagesService: MessagesService? = null

    override val messagesService: MessagesService
        get() = _messagesService ?: synchronized(this) {
            getApiRetrofit().create(MessagesService::class.java).also { _messagesService = it }
        }

    @Volatile
    private var _peopleService: PeopleService? = null

    override val peopleService: PeopleService
        get() = _peopleService ?: synchronized(this) {
            getApiRetrofit().create(PeopleService::class.java).also { _peopleService = it }
        }

    @Volatile
    private var _contactService: ContactService? = null

    override val contactService: ContactService
        get() = _contactService ?: synchronized(this) {
            getApiRetrofit().create(ContactService::class.java).also { _contactService = it }
        }

    @Volatile
    private var _templateService: TemplateService? = null

    override val templateService: TemplateService
        get() = _templateService ?: synchronized(this) {
            getApiRetrofit().create(TemplateService::class.java).also { _templateService = it }
        }

    @Volatile
    private var _portalService: PortalService? = null

    override val portalService: PortalService
        get() = _portalService ?: synchronized(this) {
            // Built on the portal Retrofit, like the location service, so these two are cleared
            // when the portal URL changes rather than in resetServices.
            getPortalRetrofit().create(PortalService::class.java).also { _portalService = it }
        }

    @Volatile
    private var _tagService: TagService? = null

    override val tagService: TagService
        get() = _tagService ?: synchronized(this) {
            getApiRetrofit().create(TagService::class.java).also { _tagService = it }
        }

    @Volatile
    private var _locationService: LocationService? = null

    override val locationService: LocationService
        get() = _locationService ?: synchronized(this) {
            getPortalRetrofit().create(LocationService::class.java).also { _locationService = it }
        }

    @Volatile
    private var _queueService: QueueService? = null

    override val queueService: QueueService
        get() = _queueService ?: synchronized(this) {
            getApiRetrofit().create(QueueService::class.java).also { _queueService = it }
        }

    @Volatile
    private var _formService: FormService? = null

    override val formService: FormService
        get() = _formService ?: synchronized(this) {
            getApiRetrofit().create(FormService::class.java).also { _formService = it }
        }

    @Volatile
    private var _webRtcService: WebRtcService? = null

    override val webRtcService: WebRtcService
        get() = _webRtcService ?: synchronized(this) {
            getApiRetrofit().create(WebRtcService::class.java).also { _webRtcService = it }
        }

    /**
     * Keeps the current portal URL and sends the new API URL through setEnvironment, so it gets
     * the same normalization and cache reset.
     */
    override fun setApiBaseUrl(newBaseURL: String) =
        setEnvironment(Env.Custom(newBaseURL, environment.portalBaseUrl))

    override fun setPortalBaseUrl(newPortalBaseURL: String) =
        setEnvironment(Env.Custom(environment.apiBaseUrl, newPortalBaseURL))

    override fun setEnvironment(newEnvironment: Environment) = synchronized(this) {
        // While the environment is Env.IO, every change is ignored and nothing is reset.
        if (environment == Env.IO) return@synchronized
        // The old URLs are read before the holder is replaced so the checks below can tell which
        // base URL actually changed.
        val oldApiBaseUrl = environment.apiBaseUrl
        val oldPortalBaseUrl = environment.portalBaseUrl
        synchronized(Communicator.EnvironmentHolder) {
            val apiBaseUrl = normalizeUrl(newEnvironment.apiBaseUrl)
            val portalBaseUrl = normalizeUrl(newEnvironment.portalBaseUrl)
            Communicator.EnvironmentHolder.environment = Env.Custom(apiBaseUrl, portalBaseUrl)
        }
        if (environment.apiBaseUrl != oldApiBaseUrl) {
            resetServices()
        }
        if (environment.portalBaseUrl != oldPortalBaseUrl) {
            // Re-entering a lock that is already held is allowed. Clearing the Apollo client here
            // makes later queries and subscriptions use the new portal endpoint.
            synchronized(this) {
                _portalService = null
                _locationService = null
                portalRetrofit = null
                apolloClient = null
            }
        }
        Timber.tag(this::class.java.simpleName)
        Timber.d("Environment updated to: $environment")
    }

    override val environment: Environment
        get() = Communicator.EnvironmentHolder.environment

    override fun cancelAllRequests() {
        // Counts are read before cancelAll, so the log shows what was queued and running at the
        // moment of cancelling.
        val queuedCalls = httpClient.dispatcher.queuedCallsCount()
        val runningCalls = httpClient.dispatcher.runningCallsCount()

        httpClient.dispatcher.cancelAll()
        // Getting the client creates one if none exists yet, so this can build a GraphQL client
        // just to stop its subscriptions.
        getApolloClient().subscriptionManager.stop()
        Timber.d("All request canceled. There were running calls: $runningCalls and queued calls: $queuedCalls")
    }

    /**
     * These getters follow the same lazy pattern as the services and read the URL once, at
     * creation. A client built before a URL change stays in use until setEnvironment clears it.
     */
    fun getApolloClient(): ApolloClient =
        apolloClient ?: synchronized(this) {
            getApolloClient(environment.portalBaseUrl).also { apolloClient = it }
        }

    fun getApiRetrofit(): Retrofit =
        apiRetrofit ?: synchronized(this) {
            createRetrofit(environment.apiBaseUrl).also { apiRetrofit = it }
        }

    fun getPortalRetrofit(): Retrofit =
        portalRetrofit ?: synchronized(this) {
            createRetrofit(environment.portalBaseUrl).also { portalRetrofit = it }
        }

    private fun getApolloClient(portalBaseUrl: String): ApolloClient {
        val serverUrl = "$portalBaseUrl/conversations/graphql"
        // Subscriptions go over a WebSocket to the same endpoint
        val subscriptionServerUrl = serverUrl.replace("https://", "wss://", true)

        return ApolloClient
            .builder()
            .serverUrl(serverUrl)
            .subscriptionTransportFactory(
                WebSocketSubscriptionTransport.Factory(subscriptionServerUrl, httpClient)
            )
            .okHttpClient(httpClient)
            .logger(graphqlLogger)
            .build()
    }

    private fun createRetrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .addConverterFactory(bodyConverter)
        .addConverterFactory(paramConverter)
        .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
        .client(httpClient)
        .build()

    // Drops a trailing slash and makes the URL use https
    private fun normalizeUrl(url: String): String {
        // The trailing slash is removed first so that stored URLs can be joined with paths such as
        // "/conversations/graphql" without a double slash.
        var newUrl = url.removeSuffix("/")
        when {
            newUrl.startsWith("https://") -> Unit // all good
            newUrl.startsWith("http://") -> newUrl = newUrl.replace("http://", "https://")
            else -> newUrl = "https://$newUrl"
        }
        return newUrl
    }

    /**
     * Clears the API Retrofit and every service built on it, but leaves the portal-based ones. It
     * holds the same lock the getters use to build proxies, so no proxy is built while the fields
     * are being cleared.
     */
    @Synchronized
    private fun resetServices() {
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
    }

    /**
     * Events pass through unchanged; onEach only logs each one between start and end markers,
     * showing the errors if the response has any and the data otherwise.
     */
    override fun <D : Operation.OperationData, T : Any?, V : Operation.OperationVariables> subscribe(subscription: unnamed.Subscription<D, T, V>): Flow<unnamed.Response2<T>> =
        getApolloClient()
            .subscribe(subscription)
            .toFlow()
            .onEach { response ->
                Timber.tag("GraphQL")
                Timber.d("----> SUBS EVENT START")
                // The tag is set again before each call because a Timber tag set this way applies
                // only to the next log call.
                Timber.tag("GraphQL")
                Timber.d("Operation: ${response.operation}")
                if (response.hasErrors()) {
                    Timber.tag("GraphQL")
                    Timber.d("Event errors: ${response.errors}")
                } else {
                    Timber.tag("GraphQL")
                    Timber.d("Event data: ${response.data}")
                }
                Timber.tag("GraphQL")
                Timber.d("<---- SUBS EVENT END")
            }

    /**
     * Uses the same lazily created Apollo client as subscribe but returns the results without
     * logging them.
     */
    override fun <D : Operation.OperationData, T : Any?, V : Operation.OperationVariables> query(query: unnamed.Query2<D, T, V>) =
        getApolloClient().query(query).toFlow()
}
