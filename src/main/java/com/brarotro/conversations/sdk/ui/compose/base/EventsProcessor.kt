/*
 * Collects view events only while the lifecycle is at least STARTED, and runs the action with a
 * scope that carries the current Context.
 */
package com.brarotro.conversations.sdk.ui.compose.base

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

@Composable
fun <Event : ViewEvent> EventsProcessor(
    viewEvents: Flow<Event>,
    action: suspend EventsProcessorScope.(Event) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The scope is rebuilt only when the context changes. A new scope restarts the LaunchedEffect.
    val scope = remember(context) { EventsProcessorScope(context) }

    LaunchedEffect(lifecycleOwner, scope) {
        viewEvents.flowWithLifecycle(lifecycleOwner.lifecycle).collect {
            scope.action(it)
        }
    }
}

/**
 * Resolves a string resource through the scope's context.
 */
fun EventsProcessorScope.getString(@StringRes id: Int): String {
    return context.getString(id)
}
