/*
 * Declares a request to postpone wrap-up by a number of seconds.
 */
package com.brarotro.conversations.app.usecase.call

import com.brarotro.conversations.sdk.models.ActionResult

interface PostponeWrapUp {
    suspend operator fun invoke(secondsInterval: Int): ActionResult?
}
