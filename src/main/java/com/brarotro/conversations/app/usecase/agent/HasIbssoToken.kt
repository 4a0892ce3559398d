/*
 * Contract for checking, without suspending, whether an Ibsso token exists.
 */
package com.brarotro.conversations.app.usecase.agent

interface HasIbssoToken {
    operator fun invoke(): Boolean
}
