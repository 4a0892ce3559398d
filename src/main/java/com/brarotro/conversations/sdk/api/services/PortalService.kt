/*
 * Uploads a file as a two-part multipart POST; each MultipartBody.Part carries its own name, so
 * @Part takes none.
 */
package com.brarotro.conversations.sdk.api.services

import com.brarotro.conversations.sdk.models.messages.FileUpload
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

internal interface PortalService {
    @Multipart
    @POST("/conversations/api/1/cdn/file/upload")
    suspend fun uploadAttachment(
        @Part file: MultipartBody.Part,
        @Part thumbSize: MultipartBody.Part,
    ): FileUpload
}
