package com.brarotro.conversations.app.ui.conversations.chat

/**
 * Delay, in seconds, before checking for a macro exception.
 */
private const val MACRO_EXCEPTION_CHECK_DELAY_SECONDS = 2
