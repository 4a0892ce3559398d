/*
 * Retrofit endpoints for listing custom context cards, fetching one card's data and forwarding it;
 * these paths start with /api, unlike the other services.
 */
package com.brarotro.conversations.sdk.internal.api.services

import com.brarotro.conversations.sdk.models.contextcards.CustomContextCard
import com.brarotro.conversations.sdk.models.contextcards.CustomContextCardData
import com.brarotro.conversations.sdk.models.contextcards.ForwardCustomContextCardData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface ContextCardsService {

    /**
     * The enabled=true filter is fixed in the path string, so every call asks only for enabled
     * cards.
     */
    @GET("/api/ccaas/1/custom-cards?enabled=true")
    suspend fun getCustomContextCards(): List<CustomContextCard>

    @GET("/api/ccaas/1/custom-cards/{cardId}/withData")
    suspend fun getCustomContextCardData(@Path("cardId") cardId: Int): CustomContextCardData

    /**
     * The response is decoded into a plain map of String to Any, so nested values arrive in
     * whatever generic shape the converter produces.
     */
    @POST("/api/ccaas/1/custom-cards/{cardId}/forward")
    suspend fun forwardCustomContextCardData(
        @Path("cardId") cardId: Int,
        @Body data: ForwardCustomContextCardData,
    ): Map<String, Any>
}
