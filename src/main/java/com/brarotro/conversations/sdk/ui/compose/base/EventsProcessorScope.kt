/*
 * Wraps the Context that EventsProcessor handlers use, for example in getString.
 */
package com.brarotro.conversations.sdk.ui.compose.base

import android.content.Context

data class EventsProcessorScope(val context: Context)
