/*
 * Bundles an integer error code with its message as one immutable value.
 */
package com.brarotro.conversations.sdk.views.chat.input.audio

/**
 * As a data class, errors with equal code and message compare equal.
 */
data class PlayerError(val code: Int, val message: String)
