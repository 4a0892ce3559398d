package com.brarotro.conversations.sdk.ui

import android.content.Context
import com.brarotro.conversations.sdk.ConversationsLogger
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.ui.managers.ViewsManager
import unnamed.ConversationsMobileUiHolder
import unnamed.ConversationsMobileUiImpl
import unnamed.ViewsManagerImpl

/**
 * The main entry point of the UI SDK.
 *
 * This interface extends the base [ConversationsMobile] and provides
 * access to UI-specific capabilities.
 */
interface ConversationsMobileUi : ConversationsMobile {

    /**
     * Provides access to the [ViewsManager].
     *
     * @return An instance of [ViewsManager] to manage UI elements.
     */
    fun views(): ViewsManager

    /**
     * A builder class for creating an instance of the [ConversationsMobileUi].
     *
     * This builder follows a fluent, cascade-style API for setting up the necessary
     * configurations before the SDK is used.
     */
    class Builder {

        private var context: Context? = null
        private var user: String? = null
        private var pass: String? = null
        private var appId: String? = null
        private var appVersion: String? = null
        private var conversationsLogger: ConversationsLogger? = null

        /**
         * Sets the application context, which is mandatory for the SDK.
         *
         * @param context The application [Context].
         * @return The builder instance for chaining.
         */
        fun appContext(context: Context) = apply {
            this.context = context
        }

        /**
         * Sets the user name.
         *
         * @param userName The user's name.
         * @return The builder instance for chaining.
         */
        fun userName(userName: String) = apply {
            this.user = userName
        }

        /**
         * Sets the password.
         *
         * @param password The user's password.
         * @return The builder instance for chaining.
         */
        fun password(password: String) = apply {
            this.pass = password
        }

        /**
         * Sets the application ID and version.
         *
         * @param appId The unique identifier for the application.
         * @param appVersion The version of the application.
         * @return The builder instance for chaining.
         */
        fun appInfo(appId: String, appVersion: String) = apply {
            this.appId = appId
            this.appVersion = appVersion
        }

        /**
         * Sets a custom logger for the SDK.
         *
         * @param logger The [ConversationsLogger] to be used by the SDK.
         * @return The builder instance for chaining.
         */
        fun logger(logger: ConversationsLogger) = apply {
            this.conversationsLogger = logger
        }

        /**
         * Validates that all required properties have been set.
         * @throws IllegalArgumentException if a required property is missing.
         */
        private fun checkRequired() {
            // Only the context is checked; every other builder value may stay unset.
            require(value = context != null) { "Context is mandatory!" }
        }

        /**
         * Builds and returns a singleton instance of [ConversationsMobileUi].
         *
         * If an instance already exists, it returns that instance.
         *
         * @return A singleton instance of [ConversationsMobileUi].
         * @throws IllegalArgumentException if any of the mandatory parameters are missing.
         */
        @Throws(IllegalArgumentException::class)
        fun build(): ConversationsMobileUi {
            checkRequired()

            // The base SDK is built on every call, even when an existing UI instance is returned
            // and that base goes unused.
            val base = ConversationsMobile.Builder()
                .appContext(requireNotNull(context))
                .apply {
                    // Credentials are passed on only when both user name and password were set;
                    // setting just one drops it silently.
                    user?.let { user ->
                        pass?.let { pass ->
                            userName(user)
                            password(pass)
                        }
                    }
                    // Same pairing rule: appId without appVersion, or the reverse, is not
                    // forwarded.
                    appId?.let { appId ->
                        appVersion?.let { appVersion ->
                            appInfo(appId, appVersion)
                        }
                    }
                }.build()

            // Reuse the existing instance, or create and store a new one
            val ui = ConversationsMobileUiHolder.instance
                ?: ConversationsMobileUiImpl(base, lazy { ViewsManagerImpl() }.value)
                    .also { ConversationsMobileUiHolder.instance = it }
            // The logger is applied to the returned instance, so a later build with a logger
            // replaces the logger of the shared instance.
            conversationsLogger?.let { ui.setLogger(it) }
            // Settings from later builds other than the logger do not reach an instance that
            // already exists.
            return ui
        }
    }
}
