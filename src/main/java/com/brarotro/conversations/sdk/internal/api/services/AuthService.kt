/*
 * Retrofit endpoints for session and environment setup: the endpoint hash, feature flags, data
 * centers, deleted-flag metadata, and creating or deleting an auth session.
 */
package com.brarotro.conversations.sdk.internal.api.services

import com.brarotro.conversations.sdk.internal.api.models.auth.ApiHashResponse
import com.brarotro.conversations.sdk.internal.api.models.auth.TokenRequest
import com.brarotro.conversations.sdk.internal.api.models.auth.TokenResponse
import com.brarotro.conversations.sdk.models.agent.FeatureFlags
import com.brarotro.conversations.sdk.models.agent.FeatureFlagsData
import com.brarotro.conversations.sdk.models.agent.FeaturesMetadata
import com.brarotro.conversations.sdk.models.environment.DataCenter
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

internal interface AuthService {
    @GET("/settings/1/endpoint")
    suspend fun getApiHash(): ApiHashResponse

    /**
     * POST, so the FeatureFlagsData argument is sent as the request body rather than as query
     * parameters.
     */
    @POST("/feature_flags/1/features/ccaas")
    suspend fun getConversationsFeatureFlags(@Body featureFlagsData: FeatureFlagsData): FeatureFlags

    @GET("/client/v1/customer/endpoints")
    suspend fun getDataCenters(): List<DataCenter>

    @POST("/auth/2/session")
    suspend fun getToken(@Body request: TokenRequest): TokenResponse

    /**
     * Response<Unit> lets the caller check the status code; a failing status is returned instead
     * of being thrown as HttpException.
     */
    @DELETE("/auth/1/session")
    suspend fun destroyToken(): Response<Unit>

    @GET("/feature_flags/1/features/deleted/metadata")
    suspend fun getAllDeletedFlagsData(): FeaturesMetadata
}
