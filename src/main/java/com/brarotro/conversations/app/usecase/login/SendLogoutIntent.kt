/*
 * Single-method contract for triggering a logout, which can be written as a lambda.
 */
package com.brarotro.conversations.app.usecase.login

fun interface SendLogoutIntent {
    operator fun invoke()
}
