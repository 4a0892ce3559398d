/*
 * Declares the Retrofit endpoints for reading, creating, updating and deleting people, and for
 * personalising or depersonalising a push registration. Read, update and delete share one persons
 * path and pick their target by query parameters. Retrofit leaves out any parameter passed as
 * null, so callers set only the identifiers they mean to match. Calls that return a model throw on
 * a non-success status, while those returning Response<Unit> hand back the raw response for the
 * caller to check.
 */
package com.brarotro.conversations.sdk.internal.api.services

import com.brarotro.conversations.sdk.internal.api.models.people.PeopleResponse
import com.brarotro.conversations.sdk.internal.api.models.people.PersonResponse
import com.brarotro.conversations.sdk.models.people.PersonData
import com.brarotro.conversations.sdk.models.people.personalization.PersonalizationRequest
import com.brarotro.conversations.sdk.models.people.personalization.PersonalizedPerson

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface PeopleService {

    /**
     * The narrowest lookup sends only the id query, on the same path getPeople uses, so both
     * decode into PeopleResponse.
     */
    @GET("/people/2/persons")
    suspend fun getPerson(@Query("id") id: Long): PeopleResponse

    /**
     * Every argument defaults to null and is then left out of the URL; for example,
     * getPeople(email = x, limit = 10) sends only email and limit, and the server does the
     * filtering, paging and ordering.
     */
    @GET("/people/2/persons")
    suspend fun getPeople(
        @Query("id") id: Long? = null,
        @Query("phone") phone: String? = null,
        @Query("email") email: String? = null,
        @Query("externalId") externalId: String? = null,
        @Query("pushRegistrationId") pushRegistrationId: String? = null,
        @Query("lineId") lineId: String? = null,
        @Query("lineSenderId") lineSenderId: Long? = null,
        @Query("facebookId") facebookId: String? = null,
        @Query("facebookSenderId") facebookSenderId: Long? = null,
        @Query("includeTotalCount") includeTotalCount: Boolean? = null,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("orderBy") orderBy: String? = null,
        @Query("filter") filter: String? = null,
    ): PeopleResponse

    /**
     * The PersonData body is serialized by the converter Retrofit is built with, no identifier
     * query is sent, and the created record comes back as PersonResponse.
     */
    @POST("/people/2/persons")
    suspend fun createPerson(
        @Body person: PersonData,
    ): PersonResponse

    /**
     * The body carries the new data while the same identifier queries as getPeople choose which
     * person changes; because the result is Response<Unit>, a failed status is not thrown and must
     * be read by the caller.
     */
    @PATCH("/people/2/persons")
    suspend fun updatePerson(
        @Body person: PersonData,
        @Query("id") id: Long? = null,
        @Query("phone") phone: String? = null,
        @Query("email") email: String? = null,
        @Query("externalId") externalId: String? = null,
        @Query("pushRegistrationId") pushRegistrationId: String? = null,
        @Query("lineId") lineId: String? = null,
        @Query("lineSenderId") lineSenderId: Long? = null,
        @Query("facebookId") facebookId: String? = null,
        @Query("facebookSenderId") facebookSenderId: Long? = null,
    ): Response<Unit>

    /**
     * Identifies the person the same way as updatePerson and adds forceDelete, which is sent only
     * when non-null.
     */
    @DELETE("/people/2/persons")
    suspend fun deletePerson(
        @Query("id") id: Long? = null,
        @Query("phone") phone: String? = null,
        @Query("email") email: String? = null,
        @Query("externalId") externalId: String? = null,
        @Query("pushRegistrationId") pushRegistrationId: String? = null,
        @Query("lineId") lineId: String? = null,
        @Query("lineSenderId") lineSenderId: Long? = null,
        @Query("facebookId") facebookId: String? = null,
        @Query("facebookSenderId") facebookSenderId: Long? = null,
        @Query("forceDelete") forceDelete: Boolean? = null,
    ): Response<Unit>

    /**
     * Personalises the person behind the given push registration.
     *
     * @param pushRegistrationId The push registration ID.
     * @param forceDepersonalize Whether to force depersonalisation.
     * @param applicationCode Application code, sent in the AppCode header.
     * @param personalizationRequest The request body for personalisation.
     * @return The personalised person.
     */
    @POST("/people/2/contactInformation/push/{pushRegId}/personalize")
    suspend fun personalization(
        @Path("pushRegId") pushRegistrationId: String,
        @Query("forceDepersonalize") forceDepersonalize: Boolean,
        @Header("AppCode") applicationCode: String,
        @Body personalizationRequest: PersonalizationRequest,
    ): PersonalizedPerson

    /**
     * Depersonalises the person behind the given push registration.
     *
     * @param pushRegistrationId The push registration ID.
     * @param applicationCode Application code, sent in the AppCode header.
     * @return Empty response.
     */
    @POST("/people/2/contactInformation/push/{pushRegId}/depersonalize")
    suspend fun depersonalization(
        @Path("pushRegId") pushRegistrationId: String,
        @Header("AppCode") applicationCode: String,
    ): Response<Unit>
}
