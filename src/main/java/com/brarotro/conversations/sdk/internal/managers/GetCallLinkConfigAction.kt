/*
 * Fetches the call link configuration from the voice service, using no arguments.
 */
package com.brarotro.conversations.sdk.internal.managers

internal class GetCallLinkConfigAction(
    private val parent: ContactsManagerImpl,
) {

    suspend fun execute() = parent.communicator.voiceService.getCallLinkConfig()
}
