/*
 * Declares forward and reverse geocoding against the public OpenStreetMap Nominatim service. The
 * absolute URLs override the Retrofit base URL, so these calls never go to the SDK's own API host.
 */
package com.brarotro.conversations.sdk.api.services

import com.brarotro.conversations.sdk.models.location.Place
import retrofit2.http.GET
import retrofit2.http.Query

internal interface LocationService {

    @GET("https://nominatim.openstreetmap.org/search")
    suspend fun search(
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("format") format: String,
        @Query("addressdetails") addressDetails: Int,
        @Query("accept-language") language: String,
    ): List<Place>

    /**
     * The parameter named query is sent as lat, and the one named limit as lon.
     */
    @GET("https://nominatim.openstreetmap.org/reverse")
    suspend fun reverse(
        @Query("lat") query: Double,
        @Query("lon") limit: Double,
        @Query("format") format: String,
        @Query("accept-language") language: String,
    ): Place
}
