/*
 * Signs an agent in and out by combining credentials kept in sdkStorage, a token held by
 * tokenProvider and the environment and base urls kept by communicator. The userName, password,
 * rememberCredentials and environment properties write straight through to those holders. login
 * checks the credentials, picks a data center, points the communicator at its api endpoint, issues
 * a token, loads the agent through getMeDelegate and sets the portal url from it. destroyToken
 * clears state only after the server accepts the call, while reset clears it locally without
 * calling the auth service.
 */
package com.brarotro.conversations.sdk.managers.auth

import com.brarotro.conversations.sdk.Env
import com.brarotro.conversations.sdk.Environment
import com.brarotro.conversations.sdk.api.models.auth.TokenRequest
import com.brarotro.conversations.sdk.exceptions.MissingCredentialsException
import com.brarotro.conversations.sdk.managers.BaseManager
import com.brarotro.conversations.sdk.managers.agent.GetMeDelegate
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.auth.DataCenter
import com.brarotro.conversations.sdk.models.auth.EndpointType
import com.brarotro.conversations.sdk.models.rtc.WebRTCToken
import com.brarotro.conversations.sdk.models.rtc.WebRTCTokenData
import com.brarotro.conversations.sdk.views.chat.web.WebViewStorage

import kotlinx.coroutines.coroutineScope

import unnamed.Communicator
import unnamed.SdkStorage
import unnamed.TokenProvider

internal class AuthManagerImpl(
    internal val tokenProvider: TokenProvider,
    internal val communicator: Communicator,
    internal val sdkStorage: SdkStorage,
    internal val getMeDelegate: GetMeDelegate,
) : BaseManager(), AuthManager {

    /**
     * Throws MissingCredentialsException before any request when the user name or password is blank
     * (a stored null reads as empty), so no empty value is sent.
     */
    override suspend fun createToken(): String = wrapSuspend {
        validateCredentials()

        val request = TokenRequest(
            username = userName,
            password = password,
        )

        val tokenResponse = communicator.authService.getToken(request)
        val token = tokenResponse.token
        // The token is stored before it is returned, so the token property reads it from
        // tokenProvider afterwards.
        tokenProvider.setToken(token)
        token
    }

    override suspend fun createWebRTCToken(data: WebRTCTokenData): WebRTCToken = wrapSuspend {
        communicator.webRtcService.createWebRTCToken(data)
    }

    override suspend fun destroyToken() {
        wrapSuspend { performDestroyToken(resetToProd = true) }
    }

    override suspend fun getDataCenters(): List<DataCenter> = wrapSuspend {
        communicator.authService.getDataCenters()
    }

    override var environment: Environment
        get() = communicator.environment
        set(value) {
            communicator.setEnvironment(value)
        }

    override var password: String
        get() = sdkStorage.password.orEmpty()
        set(value) {
            sdkStorage.password = value
        }

    override var rememberCredentials: Boolean
        get() = sdkStorage.rememberCredentials
        set(value) {
            sdkStorage.rememberCredentials = value
        }

    /**
     * This is read from tokenProvider on every access and is null when no token is held.
     */
    override val token: String?
        get() = tokenProvider.getToken()

    override var userName: String
        get() = sdkStorage.userName.orEmpty()
        set(value) {
            sdkStorage.userName = value
        }

    override suspend fun login(): Agent = wrapSuspend {
        coroutineScope {
            validateCredentials()

            /**
             * The data center is the one whose portal endpoint matches the current environment,
             * otherwise the first one. Its HTTP API endpoint becomes the api base url.
             *
             * A token is created, destroyed and created again before the agent is fetched.
             * The portal url is taken from the agent's profile domain, falling back to the
             * data center's portal endpoint.
             */
            val dataCenters = wrapSuspend { communicator.authService.getDataCenters() }
            val currentDataCenter = dataCenters
                .firstOrNull { dataCenter ->
                    dataCenter.endpoints.orEmpty().any { dataCenterEndpoint ->
                        dataCenterEndpoint.type == EndpointType.PORTAL
                            && dataCenterEndpoint.endpoint == environment
                            .portalBaseUrl
                            .removePrefix("https://")
                    }
                } ?: dataCenters.firstOrNull()

            // This prefers the HTTP_API endpoint equal to the current api url, then falls back to
            // any HTTP_API endpoint. It stays null when no data center or HTTP_API endpoint
            // exists, and the api base url is then left unchanged.
            val httpApiEndpoint = currentDataCenter
                ?.endpoints
                ?.filter { it.type == EndpointType.HTTP_API }
                ?.firstOrNull { it.endpoint == environment.apiBaseUrl.removePrefix("https://") }
                ?: currentDataCenter
                    ?.endpoints
                    ?.firstOrNull { it.type == EndpointType.HTTP_API }

            // This is computed only if the agent has no profile domain. It reads environment at
            // that moment, which is why the destroy step below must not reset it.
            val portalEndpoint = lazy {
                currentDataCenter
                    ?.endpoints
                    ?.filter { it.type == EndpointType.PORTAL }
                    ?.firstOrNull { it.endpoint == environment.portalBaseUrl.removePrefix("https://") }
                    ?: currentDataCenter
                        ?.endpoints
                        ?.firstOrNull { it.type == EndpointType.PORTAL }
            }

            // switch the communicator to the data center's api endpoint, if one was found
            httpApiEndpoint?.endpoint?.let { communicator.setApiBaseUrl(it) }

            // The api url switch above runs first, so every token call in this sequence follows
            // it.
            createToken()

            // Passing false keeps the environment chosen for this login instead of switching to
            // PROD between the two tokens.
            performDestroyToken(resetToProd = false)

            createToken()

            val agent = getMeDelegate.getMe()

            val portalBaseUrl = agent
                .userProfile
                ?.domain
                ?: portalEndpoint.value?.endpoint

            // When neither the domain nor a portal endpoint exists, the portal url keeps its
            // previous value.
            portalBaseUrl?.let {
                communicator.setPortalBaseUrl(it)
            }

            agent
        }
    }

    override fun reset() {
        // Unlike destroyToken, this never contacts the server. It always resets the environment,
        // credentials, the remember flag, the token and the web view cache.
        communicator.setEnvironment(Env.PROD)
        sdkStorage.userName = null
        sdkStorage.password = null
        sdkStorage.rememberCredentials = false
        tokenProvider.clear()
        WebViewStorage.resetCache()
    }

    private suspend fun performDestroyToken(resetToProd: Boolean) {
        // On an unsuccessful response nothing is cleared, so the old token and the environment
        // stay in place.
        if (communicator.authService.destroyToken().isSuccessful) {
            tokenProvider.clear()
            if (resetToProd) {
                communicator.setEnvironment(Env.PROD)
            }
        }
    }

    private fun validateCredentials() {
        // Whitespace-only values such as "  " also fail this check.
        if (userName.isNullOrBlank() || password.isNullOrBlank()) {
            throw MissingCredentialsException()
        }
    }
}
