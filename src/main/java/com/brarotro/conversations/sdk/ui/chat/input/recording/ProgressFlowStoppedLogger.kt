/*
 * Logs an error saying the playback progress flow stopped, tagged with the collector's simple
 * class name.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import kotlinx.coroutines.flow.FlowCollector

import unnamed.AppLogger

internal class ProgressFlowStoppedLogger(private val collector: FlowCollector<*>) {
    operator fun invoke() {
        AppLogger.setTag(collector::class.java.simpleName)
        AppLogger.error("Play progress flow stopped.")
    }
}
