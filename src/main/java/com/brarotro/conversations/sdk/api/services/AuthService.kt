/*
 * Declares the session and endpoint-discovery calls: creating and deleting an auth session,
 * listing data centers and reading the API base URL.
 */
package com.brarotro.conversations.sdk.api.services

import com.brarotro.conversations.sdk.api.models.auth.ApiBaseUrlResponse
import com.brarotro.conversations.sdk.api.models.auth.TokenRequest
import com.brarotro.conversations.sdk.api.models.auth.TokenResponse
import com.brarotro.conversations.sdk.models.auth.DataCenter
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

internal interface AuthService {
    @POST("/auth/1/session")
    suspend fun getToken(@Body request: TokenRequest): TokenResponse

    /**
     * Returning Response lets a failed delete come back as a status code instead of an exception.
     */
    @DELETE("/auth/1/session")
    suspend fun destroyToken(): Response<Unit>

    @GET("/client/v1/customer/endpoints")
    suspend fun getDataCenters(): List<DataCenter>

    @GET("/settings/1/endpoint?d")
    suspend fun getApiBaseUrl(): ApiBaseUrlResponse
}
