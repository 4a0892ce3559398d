/*
 * Forwards a request to clear one conversation's wrap-up time to the voice service.
 */
package com.brarotro.conversations.sdk.internal.managers

internal suspend inline fun AgentsManagerImpl.clearWrapUpTime(conversationId: String) =
    communicator.voiceService.clearWrapUpTime(conversationId)
