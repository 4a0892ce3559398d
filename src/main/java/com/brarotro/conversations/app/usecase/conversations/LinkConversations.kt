/*
 * Declares a suspend action that links a child conversation under a parent and returns the result.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.models.ActionResult

interface LinkConversations {
    suspend operator fun invoke(parentId: String, childId: String): ActionResult
}
