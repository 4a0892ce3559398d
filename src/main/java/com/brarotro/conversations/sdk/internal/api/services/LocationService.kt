/*
 * Calls the public OpenStreetMap Nominatim geocoding service. search turns free text into a list
 * of places, and reverse turns a latitude and longitude pair into one Place.
 */
package com.brarotro.conversations.sdk.internal.api.services

import com.brarotro.conversations.sdk.models.location.Place
import retrofit2.http.GET
import retrofit2.http.Query

internal interface LocationService {

    /**
     * Absolute URLs replace the Retrofit base URL, so these requests go to the Nominatim host
     * whatever base the instance was built with. Every parameter is required and sent exactly as
     * given, including format and the Int addressdetails flag.
     */
    @GET("https://nominatim.openstreetmap.org/search")
    suspend fun search(
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("format") format: String,
        @Query("addressdetails") addressDetails: Int,
        @Query("accept-language") language: String,
    ): List<Place>

    // query carries the latitude, limit the longitude
    @GET("https://nominatim.openstreetmap.org/reverse")
    suspend fun reverse(
        @Query("lat") query: Double,
        @Query("lon") limit: Double,
        @Query("format") format: String,
        @Query("accept-language") language: String,
    ): Place
}
