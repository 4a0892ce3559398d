package com.brarotro.conversations.sdk

/**
 * Receives the log output of the SDK.
 * Setup it in [ConversationsMobile.Builder.logger] or [ConversationsMobile.setLogger]
 */
interface ConversationsLogger {

    /**
     * Called for every log entry produced by the SDK
     *
     * @param priority - the priority of the log
     * @param throwable - [Throwable] instance. Can be null if there is no throwable
     * @param tag - optional [String] tag of current log
     * @param message - the log text
     * @param args - optional arguments of the log
     */
    fun log(
        priority: Int,
        throwable: Throwable? = null,
        tag: String? = null,
        message: String,
        args: Array<out Any?>? = null
    )
}
