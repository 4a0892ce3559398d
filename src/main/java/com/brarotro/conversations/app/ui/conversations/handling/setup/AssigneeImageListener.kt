/*
 * Coil request listener for an avatar load. On success it shows the start icon on successField. On
 * an error it fills field with initials built from agentName and shows them. Start and cancel do
 * nothing.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.brarotro.conversations.app.ui.views.input.ClickableField

class AssigneeImageListener(
    private val field: ClickableField,
    private val agentName: String,
    private val successField: ClickableField
) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        successField.showStartIcon()
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        field.setupInitials(agentName)
        field.showInitials()
    }

    override fun onCancel(request: ImageRequest) {
    }
}
