/*
 * Resolves a file ID to its attachment URL through a single GET endpoint.
 */
package com.brarotro.conversations.sdk.internal.api.services

import com.brarotro.conversations.sdk.models.email.graphql.CfUrl

import retrofit2.http.GET
import retrofit2.http.Path

internal interface PortalService {

    /**
     * fileId is URL-encoded into the path.
     */
    @GET("/api/public/ccaas/1/portal/email/content/{fileId}/url")
    suspend fun getAttachmentUrl(@Path("fileId") fileId: String): CfUrl
}
