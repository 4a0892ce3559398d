/*
 * Retrofit endpoints for senders, customer profiles and customer search. Calls scoped to a
 * conversation take the conversation id in the path. The searches pass optional query and types
 * parameters, and updateCustomerProfileAttribute PUTs a CustomerProfileAttributeUpdate body and
 * returns an ActionResult.
 */
package com.brarotro.conversations.sdk.internal.api.services

import com.brarotro.conversations.sdk.internal.api.models.contacts.SenderManagementResponse
import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.contacts.BlockableCustomer
import com.brarotro.conversations.sdk.models.contacts.ChannelsAndSenders
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import com.brarotro.conversations.sdk.models.contacts.CustomerProfileAttributeUpdate
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.models.contacts.Senders
import com.brarotro.conversations.sdk.models.contacts.StartConversationSenders
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ContactService {
    @GET("/ccaas/1/conversations/senders/start")
    suspend fun getStartConversationSenders(): StartConversationSenders

    @GET("/ccaas/1/portal/conversations/{conversationId}/senders")
    suspend fun getChannelsAndSenders(
        @Path("conversationId") conversationId: String,
    ): ChannelsAndSenders

    @GET("/ccaas/1/portal/conversations/{conversationId}/channels/senders/social")
    suspend fun getSocialSenders(
        @Path("conversationId") conversationId: String,
    ): Senders

    /**
     * The result is the SenderManagementResponse model, not a Boolean, so callers read the value
     * from that model.
     */
    @GET("/ccaas/1/account/configuration/senders")
    suspend fun isSenderManagementEnabled(): SenderManagementResponse

    @GET("/ccaas/1/conversations/senders")
    suspend fun getSenders(): List<Sender>

    @GET("/ccaas/1/portal/customer/{customerId}")
    suspend fun getCustomer(
        @Path("customerId") customerId: String,
    ): CustomerProfile

    /**
     * The Kotlin parameter nameOrNumber maps to the query key query. A null omits that key, and
     * types expands into one types parameter per list element.
     */
    @GET("/ccaas/1/portal/customer/search")
    suspend fun getCustomers(
        @Query("query") nameOrNumber: String?,
        @Query("types") types: List<String>?,
    ): List<CustomerProfile>

    /**
     * Follows the same parameter rules as getCustomers, but hits the destinations search and
     * decodes BlockableCustomer entries.
     */
    @GET("/ccaas/1/portal/customer/destinations/search")
    suspend fun getCustomersDestinations(
        @Query("query") query: String?,
        @Query("types") types: List<String>?,
    ): List<BlockableCustomer>

    @PUT("/ccaas/1/portal/customer/{customerId}/attributes")
    suspend fun updateCustomerProfileAttribute(
        @Path("customerId") customerId: String,
        @Body customerProfileAttributeUpdate: CustomerProfileAttributeUpdate,
    ): ActionResult
}
