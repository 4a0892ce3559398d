/*
 * Suspending no-argument function that asks the form service of the manager's ApiCommunicator to
 * assign formId to conversationId, returning the service result untyped.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class AssignFormLambda(
    private val manager: DefaultFormsManager,
    private val conversationId: String,
    private val formId: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        (manager.communicator as ApiCommunicator).formService.assignForm(
            conversationId, formId
        )
}
