/*
 * Lists available macros, runs one macro with a request body, pages macro tags and fetches a
 * macro's exceptions for a conversation. All of these go through routes under /ccaas/automation/2.
 */
package com.brarotro.conversations.sdk.internal.api.services

import com.brarotro.conversations.sdk.internal.api.models.macros.ExecuteMacroRequest
import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.models.macro.MacroException
import com.brarotro.conversations.sdk.models.macro.MacroTags
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface MacroService {

    /**
     * execute returns Unit, so a successful run shows only as a 2xx status, and other statuses
     * raise HttpException from the suspend call.
     */
    @GET("/ccaas/automation/2/macros/available")
    suspend fun getAvailableMacros(): List<Macro>?

    @PUT("/ccaas/automation/2/macros/{macroId}/execute")
    suspend fun execute(
        @Path("macroId") macroId: String,
        @Body executeMacroRequest: ExecuteMacroRequest,
    )

    /**
     * limit and page are required here, and only orderBy is dropped when null. getMacroExceptions
     * takes nullable ids, but Retrofit rejects a null path value with IllegalArgumentException, so
     * both ids must be set.
     */
    @GET("/ccaas/automation/2/tag")
    suspend fun getMacrosTags(
        @Query("limit") limit: Long,
        @Query("page") page: Long,
        @Query("orderBy") orderBy: String? = null,
    ): MacroTags?

    @GET("/ccaas/automation/2/macros/{macroId}/exceptions/{conversationId}")
    suspend fun getMacroExceptions(
        @Path("macroId") macroId: String?,
        @Path("conversationId") conversationId: String?,
    ): List<MacroException>?
}
