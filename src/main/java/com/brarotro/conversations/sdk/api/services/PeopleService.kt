/*
 * Declares the person directory calls: look up, delete, update and create persons, and bind or
 * unbind a push registration to a person. Look-up, delete and update all select persons through
 * the same set of optional identifier query parameters, each dropped from the URL when null.
 * Delete, update and depersonalization return Response, so a failing status comes back for the
 * caller to check instead of being thrown. The other calls throw on a non-2xx status.
 */
package com.brarotro.conversations.sdk.api.services

import com.brarotro.conversations.sdk.api.models.people.PeopleResponse
import com.brarotro.conversations.sdk.api.models.people.PersonResponse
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
     * orderBy is the only query parameter that is always sent.
     */
    @GET("/people/2/persons")
    suspend fun getPeople(
        @Query("id") id: Long?,
        @Query("phone") phone: String?,
        @Query("email") email: String?,
        @Query("externalId") externalId: String?,
        @Query("pushRegistrationId") pushRegistrationId: String?,
        @Query("lineId") lineId: String?,
        @Query("lineSenderId") lineSenderId: Long?,
        @Query("facebookId") facebookId: String?,
        @Query("facebookSenderId") facebookSenderId: Long?,
        @Query("includeTotalCount") includeTotalCount: Boolean?,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("orderBy") orderBy: String,
        @Query("filter") filter: String?,
    ): PeopleResponse

    /**
     * With every identifier null, the request carries no selector at all, only forceDelete if it
     * is set.
     */
    @DELETE("/people/2/persons")
    suspend fun deletePerson(
        @Query("id") id: Long?,
        @Query("phone") phone: String?,
        @Query("email") email: String?,
        @Query("externalId") externalId: String?,
        @Query("pushRegistrationId") pushRegistrationId: String?,
        @Query("lineId") lineId: String?,
        @Query("lineSenderId") lineSenderId: Long?,
        @Query("facebookId") facebookId: String?,
        @Query("facebookSenderId") facebookSenderId: Long?,
        @Query("forceDelete") forceDelete: Boolean?,
    ): Response<Unit>

    /**
     * The PersonData body is sent together with the identifier queries that select the person.
     */
    @PATCH("/people/2/persons")
    suspend fun updatePerson(
        @Body person: PersonData,
        @Query("id") id: Long?,
        @Query("phone") phone: String?,
        @Query("email") email: String?,
        @Query("externalId") externalId: String?,
        @Query("pushRegistrationId") pushRegistrationId: String?,
        @Query("lineId") lineId: String?,
        @Query("lineSenderId") lineSenderId: Long?,
        @Query("facebookId") facebookId: String?,
        @Query("facebookSenderId") facebookSenderId: Long?,
    ): Response<Unit>

    /**
     * merge is omitted from the URL when null.
     */
    @POST("/people/2/persons")
    suspend fun createPerson(
        @Body person: PersonData,
        @Query("merge") merge: Boolean?,
    ): PersonResponse

    /**
     * Same endpoint as getPeople but with only a required id, so the result is still the list
     * response.
     */
    @GET("/people/2/persons")
    suspend fun getPerson(@Query("id") id: Long): PeopleResponse

    /**
     * The AppCode header is taken from applicationCode on each call, and the POST has no body, so
     * Retrofit sends an empty one.
     */
    @POST("/people/2/contactInformation/push/{pushRegId}/depersonalize")
    suspend fun depersonalization(
        @Path("pushRegId") pushRegistrationId: String,
        @Header("AppCode") applicationCode: String,
    ): Response<Unit>

    /**
     * The body is always sent; Retrofit refuses a null @Body.
     */
    @POST("/people/2/contactInformation/push/{pushRegId}/personalize")
    suspend fun personalization(
        @Path("pushRegId") pushRegistrationId: String,
        @Query("forceDepersonalize") forceDepersonalize: Boolean,
        @Header("AppCode") applicationCode: String,
        @Body personalizationRequest: PersonalizationRequest,
    ): PersonalizedPerson
}
