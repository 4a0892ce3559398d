/*
 * Contract for checking whether the shortId setting is on.
 */
package com.brarotro.conversations.app.usecase.agent

interface IsShortIdEnabled {
    suspend operator fun invoke(): Boolean
}
