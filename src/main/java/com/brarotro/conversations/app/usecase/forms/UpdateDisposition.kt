/*
 * Declares updating a conversation's disposition with the given form data.
 */
package com.brarotro.conversations.app.usecase.forms

import com.brarotro.conversations.sdk.models.forms.UpdateFormData

interface UpdateDisposition {
    suspend operator fun invoke(conversationId: String, data: UpdateFormData)
}
