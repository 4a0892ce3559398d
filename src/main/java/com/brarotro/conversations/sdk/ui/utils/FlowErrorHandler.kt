package com.brarotro.conversations.sdk.ui.utils

import kotlinx.coroutines.flow.FlowCollector

internal class FlowErrorHandler(private val onError: (Throwable?) -> Unit) {

    // A failed flow is reported with null, the error itself is not passed on
    suspend fun FlowCollector<*>.handleError(error: Throwable) {
        onError(null)
    }
}
