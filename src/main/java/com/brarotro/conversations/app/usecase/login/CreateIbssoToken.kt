/*
 * Suspending contract that returns a token string, or null.
 */
package com.brarotro.conversations.app.usecase.login

interface CreateIbssoToken {
    suspend operator fun invoke(): String?
}
