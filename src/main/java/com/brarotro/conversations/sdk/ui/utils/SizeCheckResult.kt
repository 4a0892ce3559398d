/*
 * The outcome of a file size check: passed, file not found, or failed with its byte limit.
 */
package com.brarotro.conversations.sdk.ui.utils

sealed class SizeCheckResult {
    data object Passed : SizeCheckResult()

    data object FileNotFound : SizeCheckResult()

    data class Failed(val limitBytes: Long) : SizeCheckResult()
}
