/*
 * Declares looking up a conversation's form, which may be null.
 */
package com.brarotro.conversations.app.usecase.forms

import com.brarotro.conversations.app.models.FormUi

interface GetConversationForm {
    suspend operator fun invoke(conversationId: String): FormUi?
}
