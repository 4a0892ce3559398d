/*
 * Resolves the API and portal base urls for the session from the data center list, signs in, and
 * returns the current agent. Data centers and endpoints are picked through ApiRequestManager. Lazy
 * fallbacks make the wider searches run only when the narrower choice yields nothing. The
 * environment is rewritten in order: the api url from an HTTP_API endpoint, then the api url from
 * fetchApiBaseUrlHash when the host starts with an api prefix, then the portal url from the agent
 * domain or a portal endpoint.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.environment.DataCenter
import com.brarotro.conversations.sdk.models.environment.Endpoint
import com.brarotro.conversations.sdk.models.environment.EndpointType
import com.brarotro.conversations.sdk.models.environment.Env
import com.brarotro.conversations.sdk.utils.apiBaseUrlNoPrefix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EnvironmentInitializer(private val environmentManager: ApiRequestManager) {

    suspend fun initialize(): Agent = withContext(Dispatchers.IO) {
        val sdkDataCenter = environmentManager.getDataCenters()

        // The second pickDataCenter pass, with the flag set to true, runs only when the pass with
        // false returns null.
        val fallbackDataCenterLazy = lazy { findDataCenter(sdkDataCenter) }
        val selectedDataCenter = environmentManager.pickDataCenter(sdkDataCenter, false)
            ?: fallbackDataCenterLazy.value

        // Null when no data center was chosen, when it has no endpoints, or when pickEndpoint
        // finds no HTTP_API entry.
        val endpointFromSelectedDc = selectedDataCenter
            ?.endpoints
            ?.let { endpoints -> environmentManager.pickEndpoint(endpoints, EndpointType.HTTP_API) }
        // Portal endpoints are resolved lazily, only when the agent has no domain
        val portalEndpointFromSelectedDcLazy = lazy { selectedDataCenter.findPortalEndpoint() }
        // Both any-data-center lookups share this, so the endpoints of all data centers are
        // flattened at most once.
        val allEndpointsLazy = lazy { flattenEndpoints(sdkDataCenter) }
        val endpointFromAnyDcLazy = lazy { findHttpApiEndpointLazy(allEndpointsLazy) }
        val portalEndpointFromAnyDcLazy = lazy { findPortalEndpointLazy(allEndpointsLazy) }
        // The search across all data centers runs only when the selected one gave no HTTP_API
        // endpoint; if both fail, the environment is left as it was.
        val endpointFromAnyDc = endpointFromSelectedDc ?: endpointFromAnyDcLazy.value

        // Only the api url is replaced here; the portal url is carried over from the
        // communicator's current environment.
        endpointFromAnyDc?.endpoint?.let { apiEndpoint ->
            environmentManager.environment = (
                Env.Custom(
                    apiBaseUrl = apiEndpoint,
                    portalBaseUrl = (environmentManager.communicator as ApiCommunicator).environment.portalBaseUrl
                )
            )
        }

        // The token is created before the api prefix check and getMe, and is held until the cookie
        // step at the end.
        val authCookie = environmentManager.createToken()

        // When the api base url without prefix still starts with an api prefix,
        // the api url is fetched and used as api base url
        val apiBaseUrlWithoutPrefix =
            (environmentManager.communicator as ApiCommunicator).environment.apiBaseUrlNoPrefix
        // For example "api.host.tld" and "api-eu.host.tld" match, but "apis.host.tld" does not.
        if (Regex("^api[.-].*$").matches(apiBaseUrlWithoutPrefix)) {
            environmentManager.fetchApiBaseUrlHash()?.let { customEndpoint ->
                environmentManager.environment = (
                    Env.Custom(
                        apiBaseUrl = customEndpoint,
                        portalBaseUrl = (environmentManager.communicator as ApiCommunicator).environment.portalBaseUrl
                    )
                )
            }
        }

        // getMe runs after both api url updates.
        val agent = environmentManager.getMeDelegate.getMe()

        val portalEndpointLazy =
            resolveEndpointUrlLazy(portalEndpointFromSelectedDcLazy, portalEndpointFromAnyDcLazy)

        // A non-blank agent domain wins: it becomes the portal url and the api url is kept.
        // Only otherwise is a portal endpoint from the data centers used.
        agent.userProfile?.domain?.takeIf { it.isNotBlank() }?.let { domainEndpoint ->
            environmentManager.environment = (
                Env.Custom(
                    apiBaseUrl = (environmentManager.communicator as ApiCommunicator).environment.apiBaseUrl,
                    portalBaseUrl = domainEndpoint
                )
            )
        } ?: portalEndpointLazy.value?.let { portalEndpoint ->
            environmentManager.environment = (
                Env.Custom(
                    apiBaseUrl = (environmentManager.communicator as ApiCommunicator).environment.apiBaseUrl,
                    portalBaseUrl = portalEndpoint
                )
            )
        }

        environmentManager.fetchAndStoreCcaasFeatureFlags()
        environmentManager.fetchAtomicPermissions()

        // The auth cookie is set only after the full environment has been set
        withContext(Dispatchers.Main) {
            environmentManager.setAuthCookies(authCookie)
        }

        agent
    }

    private fun findDataCenter(sdkDataCenter: List<DataCenter>): DataCenter? {
        return environmentManager.pickDataCenter(sdkDataCenter, true)
    }

    /**
     * Works on a nullable receiver, so a missing data center or a null endpoint list yields null
     * without calling pickEndpoint.
     */
    private fun DataCenter?.findPortalEndpoint(): Endpoint? {
        return this?.endpoints?.let { environmentManager.pickEndpoint(it, EndpointType.PORTAL) }
    }

    private fun findHttpApiEndpointLazy(endpoints: Lazy<List<Endpoint>>): Endpoint? {
        return environmentManager.pickEndpoint(endpoints.value, EndpointType.HTTP_API)
    }

    private fun findPortalEndpointLazy(endpoints: Lazy<List<Endpoint>>): Endpoint? {
        return environmentManager.pickEndpoint(endpoints.value, EndpointType.PORTAL)
    }

    /**
     * Prefers the selected data center's endpoint and evaluates the any-data-center lookup only
     * when that is null; yields the endpoint's url string, or null when neither lookup finds one.
     */
    private fun resolveEndpointUrlLazy(
        selectedDcEndpoint: Lazy<Endpoint?>,
        anyDcEndpoint: Lazy<Endpoint?>
    ): Lazy<String?> = lazy {
        val endpoint = selectedDcEndpoint.value ?: anyDcEndpoint.value
        endpoint?.endpoint
    }

    /**
     * Data centers with a null endpoint list are skipped; the rest keep data center order.
     */
    private fun flattenEndpoints(allDcs: List<DataCenter>): List<Endpoint> {
        return allDcs
            .mapNotNull { it.endpoints }
            .flatten()
    }
}
