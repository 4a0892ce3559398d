/*
 * Implements the SDK's authentication surface by sending each call to a communicator service, to a
 * helper action built around this manager, or to sdkStorage, which caches credentials, TOTP
 * tokens, feature flags and atomic permissions. Suspend operations run inside withDispatcher, and
 * getDispatcher supplies Dispatchers.IO to the base class. The environment setter and reset both
 * use coroutineScopeProvider: the first launches a cookie sync on the mobile scope, and the second
 * replaces the session scope before clearing communicator services and the token. The data-center
 * and endpoint pickers prefer entries whose URLs equal the production defaults.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.exceptions.TotpEnrolmentException
import com.brarotro.conversations.sdk.internal.LogHelper
import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.internal.graphql.root.NavigationQuery
import com.brarotro.conversations.sdk.internal.providers.IbssoProvider
import com.brarotro.conversations.sdk.internal.providers.ProviderListener
import com.brarotro.conversations.sdk.internal.providers.ProviderTimeZoneHolder
import com.brarotro.conversations.sdk.internal.storage.StorageMarker
import com.brarotro.conversations.sdk.internal.totp.TotpToken
import com.brarotro.conversations.sdk.internal.totp.TotpUriParser
import com.brarotro.conversations.sdk.managers.AuthManager
import com.brarotro.conversations.sdk.managers.agent.GetMeDelegate
import com.brarotro.conversations.sdk.models.agent.FeatureFlagsData
import com.brarotro.conversations.sdk.models.auth.Totp
import com.brarotro.conversations.sdk.models.environment.DataCenter
import com.brarotro.conversations.sdk.models.environment.Endpoint
import com.brarotro.conversations.sdk.models.environment.EndpointType
import com.brarotro.conversations.sdk.models.environment.Env
import com.brarotro.conversations.sdk.models.environment.Environment
import com.brarotro.conversations.sdk.models.rtc.WebRTCTokenData
import com.brarotro.conversations.sdk.utils.apiBaseUrlNoPrefix
import com.brarotro.conversations.sdk.utils.portalBaseUrlNoPrefix
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * [AuthManager] implementation backed by the API communicator and the SDK storage.
 *
 * @constructor Initializes instance of manager with necessary dependencies.
 * @property tokenProvider Holds the current Ibsso token.
 * @property communicator API communicator for making network requests and getting environments.
 * @property sdkStorage Stores credentials, TOTP tokens, feature flags and atomic permissions.
 * @property coroutineScopeProvider Provides the scopes used for launching background work.
 */
internal class ApiRequestManager(
    internal val tokenProvider: IbssoProvider,
    internal val communicator: CommunicationConfig,
    internal val sdkStorage: StorageMarker,
    internal val getMeDelegate: GetMeDelegate,
    internal val zoneIdProvider: ProviderTimeZoneHolder,
    internal val coroutineScopeProvider: ProviderListener,
) : BaseManager(), AuthManager {

    override fun getDispatcher(): CoroutineDispatcher = Dispatchers.IO

    override suspend fun login() = withDispatcher {
        checkCredentials()
    }

    override suspend fun destroyToken() = withDispatcher {
        // A new helper is built on every call with this manager as its argument, so no helper
        // instance is shared between calls.
        TokenDestroyAction(this@ApiRequestManager).invoke()
    }

    override suspend fun createToken() = withDispatcher {
        TokenFetcher(this@ApiRequestManager).fetch()
    }

    override suspend fun createWebRTCToken(data: WebRTCTokenData) = withDispatcher {
        WebRtcTokenFetcher(this@ApiRequestManager, data).fetch()
    }

    override suspend fun getDataCenters() = withDispatcher {
        FetchDataCentersContinuation(this@ApiRequestManager).invoke()
    }

    override suspend fun getConversationsFeatureFlags(featureFlagsData: FeatureFlagsData) = withDispatcher {
        communicator.authService.getConversationsFeatureFlags(featureFlagsData)
    }

    override suspend fun getAllDeletedFlagsData() = withDispatcher {
        AllDeletedFlagsLambda(this@ApiRequestManager).invoke()
    }

    override var environment: Environment
        get() = communicator.environment
        set(value) {
            // Cookie sync runs only when updateEnvironment reports a change and a non-blank token
            // is present; otherwise the setter does nothing beyond that call.
            if (communicator.updateEnvironment(value)) {
                val token = tokenProvider.ibsso
                if (token.isNotBlank()) {
                    val mobileScope = coroutineScopeProvider.mobileScope
                    // The sync is launched on the mobile scope with Dispatchers.Main and is not
                    // awaited, so the setter returns before cookies are updated. The token is
                    // captured before the launch.
                    mobileScope.launch(Dispatchers.Main) { CookieSyncLambda(this@ApiRequestManager, token).invoke(this) }
                }
            }
        }

    /**
     * Current username, kept in SDK storage.
     */
    override var userName: String?
        get() = sdkStorage.userName
        set(value) { sdkStorage.userName = value }

    /**
     * The password is read from and written to sdkStorage directly; this class keeps no in-memory
     * copy.
     */
    override var password: String?
        get() = sdkStorage.password
        set(value) { sdkStorage.password = value }

    /**
     * This property is read-only here; the token changes through tokenProvider.updateIbsso, as
     * reset does.
     */
    override val token: String
        get() = tokenProvider.ibsso

    /**
     * Whether the current session credentials should be remembered.
     */
    override var rememberCredentials: Boolean
        get() = sdkStorage.rememberCredentials
        set(value) { sdkStorage.rememberCredentials = value }

    @Throws(TotpEnrolmentException::class)
    override fun enrolTotp(username: String, uri: String) {
        // Both require checks sit outside the try block, so blank input throws
        // IllegalArgumentException and is not wrapped in TotpEnrolmentException.
        require(username.isNotBlank()) { "Username must not be blank." }
        require(uri.isNotBlank()) { "Uri must not be blank." }

        try {
            // Parsing runs with TotpToken.ALGORITHMS as receiver; any parse or validation error
            // falls into the catch below.
            val totpToken = TotpToken.ALGORITHMS.run { TotpUriParser.parseAndValidate(uri) }
            val isEnrolled = sdkStorage.saveTotpToken(totpToken, username)
            // A false result from saveTotpToken becomes an IllegalStateException, which the catch
            // also wraps, so every failure inside the try surfaces as TotpEnrolmentException.
            check(isEnrolled) { "Could not store totpToken." }
        } catch (error: Throwable) {
            throw TotpEnrolmentException(error)
        }
    }

    /**
     * Returns null for a blank username, when no token is stored, and when loading or generating
     * the code throws; that error is logged, not rethrown.
     */
    override fun getTotp(username: String): Totp? {
        if (username.isBlank()) {
            return null
        }

        return try {
            sdkStorage
                .loadTotpToken(username)
                ?.let { Totp(label = it.totpLabel, code = it.generateCode()) }
        } catch (error: Throwable) {
            LogHelper.error("Failed to obtain totp.", error)
            null
        }
    }

    override fun removeTotp(username: String): Boolean {
        // Removal stores a null token for the username and returns whatever saveTotpToken reports.
        // Unlike getTotp, a blank username is not rejected here.
        return sdkStorage.saveTotpToken(
            token = null,
            username = username
        )
    }

    private suspend fun collectFeatureFlags(): Set<String> {
        val featureFlagsData = getConversationsFeatureFlags()
        // Merges the enabled and deleted lists into one set. A null features object or a null list
        // adds nothing, and duplicates collapse. Example: enabled [a, b] and deleted [b, c] give
        // {a, b, c}.
        return buildSet {
            addAll(featureFlagsData.features?.enabled ?: emptyList())
            addAll(featureFlagsData.features?.deleted ?: emptyList())
        }
    }

    private fun isDefaultEndpoint(endpoint: Endpoint, type: EndpointType): Boolean {
        // Only PORTAL and HTTP_API have a production default; for any other type the endpoint is
        // compared against null.
        val expectedEndpoint = when (type) {
            EndpointType.PORTAL -> Env.PROD.portalBaseUrlNoPrefix
            EndpointType.HTTP_API -> Env.PROD.apiBaseUrlNoPrefix
            else -> null
        }
        return endpoint.type == type && endpoint.endpoint == expectedEndpoint
    }

    /**
     * Works in two passes. It first keeps data centers that have both an HTTP_API and a PORTAL
     * endpoint whose backup flag, with null read as false, equals preferBackup. It then returns
     * the first of those that also lists the production API and portal URLs, or else the first
     * eligible center. It returns null when the list is empty or none qualify.
     */
    fun pickDataCenter(dataCenters: List<DataCenter>, preferBackup: Boolean): DataCenter? {
        val eligibleDcs = dataCenters.filter { dc ->
            val apiMatchesPreference = dc.endpoints.orEmpty().any { endpoint ->
                endpoint.type == EndpointType.HTTP_API && (endpoint.backup ?: false) == preferBackup
            }

            val portalMatchesPreference = dc.endpoints.orEmpty().any { endpoint ->
                endpoint.type == EndpointType.PORTAL && (endpoint.backup ?: false) == preferBackup
            }

            // Example with preferBackup false: an API endpoint with backup null plus a portal
            // endpoint with backup false passes, while a center whose only portal is backup true
            // fails.
            apiMatchesPreference && portalMatchesPreference
        }

        return eligibleDcs.firstOrNull { dc ->
            dc.endpoints.orEmpty().any { endpoint -> isDefaultEndpoint(endpoint, EndpointType.HTTP_API) } &&
                dc.endpoints.orEmpty().any { endpoint -> isDefaultEndpoint(endpoint, EndpointType.PORTAL) }
        } ?: eligibleDcs.firstOrNull()
    }

    /**
     * Fallback order within the type: a production URL not marked backup, then a production URL
     * with any backup flag, then the first endpoint of the type. Returns null if the type is
     * absent.
     */
    fun pickEndpoint(endpoints: List<Endpoint>, type: EndpointType): Endpoint? {
        val endpointsOfType = endpoints.filter { it.type == type }

        return endpointsOfType.firstOrNull { endpoint ->
            isDefaultEndpoint(endpoint, type) && !(endpoint.backup ?: false)
        }
            ?: endpointsOfType.firstOrNull { endpoint -> isDefaultEndpoint(endpoint, type) }
            ?: endpointsOfType.firstOrNull()
    }

    suspend fun fetchAtomicPermissions(): Set<String> {
        // Storage is written only when the query succeeds. A missing data or me object stores
        // null, so the next isAtomicPermissionEnabled call fetches again. A failure is logged and
        // gives an empty set without touching storage.
        return runCatching {
            val response = communicator.graphqlClient.query(NavigationQuery())
            response.data?.me?.permissionsGuids?.toSet().also {
                sdkStorage.atomicPermissions = it
            }
        }.onFailure { error ->
            LogHelper.error("Failed to fetch atomic permissions.", error)
        }.getOrNull() ?: emptySet()
    }

    override suspend fun isAtomicPermissionEnabled(permission: String): Boolean {
        // Stored permissions act as a cache: a fetch happens only when storage holds null, and an
        // empty stored set counts as cached.
        val permissions = sdkStorage.atomicPermissions ?: fetchAtomicPermissions()
        return permissions.contains(permission)
    }

    suspend fun fetchApiBaseUrlHash(): String? = try {
        val accountHash = communicator.authService.getApiHash().accountHash
        if (!accountHash.isNullOrBlank()) {
            "https://" + accountHash + "." + communicator.environment.apiBaseUrlNoPrefix
        } else {
            null
        }
    } catch (error: Throwable) {
        LogHelper.error("Get API base url hash request failed.", error)
        null
    }

    /**
     * Unlike fetchAtomicPermissions, a failure returns null rather than an empty set. Storage is
     * updated only when collection succeeds.
     */
    suspend fun fetchAndStoreCcaasFeatureFlags(): Set<String>? {
        return runCatching {
            collectFeatureFlags().also { flags ->
                sdkStorage.featureFlags = flags
            }
        }.onFailure { error ->
            LogHelper.error("Failed to fetch CCaaS feature flags.", error)
        }.getOrNull()
    }

    override suspend fun isFeatureFlagEnabled(flag: String): Boolean {
        var flags = sdkStorage.featureFlags

        // A null stored set triggers a fetch. If that fetch fails, storage stays null, the flag
        // reads as disabled and the next call retries.
        if (flags == null) {
            flags = fetchAndStoreCcaasFeatureFlags()
        }

        return flags?.contains(flag) ?: false
    }

    override fun reset() {
        // The token is still present at this point, so this setter may launch a cookie sync before
        // the cookie removal below is launched.
        environment = Env.PROD
        userName = null
        password = null
        rememberCredentials = false
        // Only feature flags are cleared here; stored atomic permissions and TOTP tokens are left
        // as they are.
        sdkStorage.featureFlags = null
        zoneIdProvider.setTimeZone(null)
        val sessionScope = coroutineScopeProvider.sessionScope
        val mobileScope = coroutineScopeProvider.mobileScope
        mobileScope.launch(Dispatchers.Main) { RemoveCookiesCoroutine().run() }
        // The old session scope is cancelled and replaced with a new supervisor scope on
        // Dispatchers.Default. Listeners are told only after the replacement is in place.
        sessionScope.cancel()
        coroutineScopeProvider.sessionScope =
            CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineName("ConversationsMobileSessionScope"))
        coroutineScopeProvider.listeners.forEach { it.onSdkScopeCancel() }
        communicator.cancelAllRequests()
        communicator.resetApiServices()
        communicator.resetPortalServices()
        // The token is cleared last, after requests are cancelled and services are reset, and this
        // step runs under a lock on tokenProvider.
        synchronized(tokenProvider) { tokenProvider.updateIbsso(null) }
    }
}
