/*
 * Declares assigning a form, by id, to a conversation.
 */
package com.brarotro.conversations.app.usecase.forms

interface AssignForm {
    suspend operator fun invoke(conversationId : String, formId : String)
}
