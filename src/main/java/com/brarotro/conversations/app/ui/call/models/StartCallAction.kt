/*
 * Two ways to start a call: create one from nullable details, or accept one.
 */
package com.brarotro.conversations.app.ui.call.models

import com.brarotro.conversations.sdk.models.contacts.VoiceClientType

sealed class StartCallAction {
    data class CREATE(
        val from: String?,
        val to: String?,
        val conversationId: String?,
        val clientType: VoiceClientType?
    ) : StartCallAction()
    data object ACCEPT : StartCallAction()
}
