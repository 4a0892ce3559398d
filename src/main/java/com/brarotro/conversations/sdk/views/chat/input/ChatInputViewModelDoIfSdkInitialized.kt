/*
 * Runs the given suspend block directly and returns its result to the caller.
 */
package com.brarotro.conversations.sdk.views.chat.input

internal suspend fun <T> doIfSdkInitialized(flow: suspend () -> T, sdkInitialized: Boolean): T { return flow() }
