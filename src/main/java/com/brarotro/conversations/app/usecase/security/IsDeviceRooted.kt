/*
 * Declares a synchronous check of whether the device is rooted.
 */
package com.brarotro.conversations.app.usecase.security

interface IsDeviceRooted {
    operator fun invoke(): Boolean
}
