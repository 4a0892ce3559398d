/*
 * Calls getAllDeletedFlagsData on the auth service of the owner's communicator, which must be an
 * ApiCommunicator or the cast throws.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class AllDeletedFlagsLambda(private val owner: ApiRequestManager) {
  suspend operator fun invoke() = (owner.communicator as ApiCommunicator).authService.getAllDeletedFlagsData()
}
