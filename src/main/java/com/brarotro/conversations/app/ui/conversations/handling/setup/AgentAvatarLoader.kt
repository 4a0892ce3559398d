/*
 * Loads an agent's avatar from a URL into an ImageView with Coil, cropped to a circle.
 * AssigneeImageListener then updates the given field: it shows the field's start icon on success
 * and the agent's initials on failure. load suspends until the request finishes.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.brarotro.conversations.app.ui.views.input.ClickableField
import com.brarotro.conversations.sdk.models.agent.Agent
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

internal class AgentAvatarLoader(
    private val url: String,
    private val agent: Agent,
    private val field: ClickableField,
    private val agentName: String
) {
    suspend fun load(imageView: ImageView) {
        // toHttpUrl throws IllegalArgumentException for a malformed URL, so no request is made in
        // that case.
        val httpUrl = url.toHttpUrl()
        val imageLoader = imageView.context.imageLoader
        val request = httpUrl.request(imageView, field, agentName)
        val task = imageLoader.enqueue(request)
        // Waiting on the job means load returns only after Coil has finished this request.
        task.job.await()
    }

    private fun HttpUrl.request(
        imageView: ImageView,
        field: ClickableField,
        agentName: String
    ): ImageRequest {
        return ImageRequest.Builder(imageView.context)
            .data(this)
            .target(imageView)
            .listener(
                AssigneeImageListener(
                    field,
                    agentName,
                    field
                )
            )
            .memoryCacheKey(agent.id)
            .transformations(CircleCropTransformation())
            .build()
    }
}
