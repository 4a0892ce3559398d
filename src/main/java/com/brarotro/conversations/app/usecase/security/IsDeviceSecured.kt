/*
 * Declares a synchronous check of whether the device counts as secured.
 */
package com.brarotro.conversations.app.usecase.security

interface IsDeviceSecured {
    operator fun invoke(): Boolean
}
