/*
 * Passes a string to the callback held in a Compose State, reading the State again on every call.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

internal class ChipsInputCollector(callback: State<(String) -> Unit>) {
    private val chipsInputCallback by callback

    suspend fun collect(value: String) {
        chipsInputCallback(value)
    }
}
