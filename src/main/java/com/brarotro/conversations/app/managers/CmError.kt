package com.brarotro.conversations.app.managers

/**
 * Error models create for storing info about error and how to display it to user (optional)
 *
 * @param title - title of the error message
 * @param detail - detailed info about error
 */
data class CmError(
    val title: String? = null,
    val detail: String,
    val throwable: Throwable,
)
