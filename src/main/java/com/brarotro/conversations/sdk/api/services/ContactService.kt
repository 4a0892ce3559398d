/*
 * Declares the contact lookups: the channels and senders open to a conversation, customer search
 * and fetch, attribute updates and the full sender list. Each call is one request whose parsed
 * body is returned, and any non-2xx status surfaces as an exception.
 */
package com.brarotro.conversations.sdk.api.services

import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.contacts.ChannelsAndSenders
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import com.brarotro.conversations.sdk.models.contacts.CustomerProfileAttributeUpdate
import com.brarotro.conversations.sdk.models.contacts.Sender
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ContactService {

    @GET("/ccaas/1/portal/conversations/{conversationId}/channels")
    suspend fun getChannels(@Path("conversationId") conversationId: String): List<AvailableChannel>

    @GET("/ccaas/1/portal/conversations/{conversationId}/channels/senders")
    suspend fun getChannelsAndSenders(@Path("conversationId") conversationId: String): ChannelsAndSenders

    /**
     * The Kotlin parameter nameOrNumber goes out as the query parameter named query, and it is
     * always sent since it is non-null.
     */
    @GET("/ccaas/1/portal/customer/search")
    suspend fun getCustomers(@Query("query") nameOrNumber: String): List<CustomerProfile>

    @GET("/ccaas/1/portal/customer/{customerId}")
    suspend fun getCustomer(@Path("customerId") customerId: String): CustomerProfile

    /**
     * PUT sends the CustomerProfileAttributeUpdate body as a whole and returns an ActionResult
     * instead of the updated profile.
     */
    @PUT("/ccaas/1/portal/customer/{customerId}/attributes")
    suspend fun updateCustomerProfileAttribute(
        @Path("customerId") customerId: String,
        @Body customerProfileAttributeUpdate: CustomerProfileAttributeUpdate,
    ): ActionResult

    @GET("/ccaas/1/channels")
    suspend fun getSenders(): List<Sender>
}
