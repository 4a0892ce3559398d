package com.brarotro.conversations.sdk

import android.content.Context
import com.brarotro.conversations.sdk.internal.di.ConversationsMobileFactory
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.managers.AuthManager
import com.brarotro.conversations.sdk.managers.ContactsManager
import com.brarotro.conversations.sdk.managers.ContextCardsManager
import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.managers.EmailManager
import com.brarotro.conversations.sdk.managers.FormsManager
import com.brarotro.conversations.sdk.managers.LivechatManager
import com.brarotro.conversations.sdk.managers.LocationManager
import com.brarotro.conversations.sdk.managers.MacrosManager
import com.brarotro.conversations.sdk.managers.MessagesManager
import com.brarotro.conversations.sdk.managers.PeopleManager
import com.brarotro.conversations.sdk.managers.QueuesManager
import com.brarotro.conversations.sdk.managers.SocialManager
import com.brarotro.conversations.sdk.managers.TagsManager
import com.brarotro.conversations.sdk.managers.TemplatesManager
import com.brarotro.conversations.sdk.models.environment.Env

/**
 * The Conversation Mobile SDK initialisation class
 *
 * You can receive an instance of ConversationsMobile like this:
 * ```
 * val conversationsMobile = ConversationsMobile.Builder()
 *     .appContext(context) // mandatory
 *     .userName("userName") // not mandatory
 *     .password("password") // not mandatory
 *     .build()
 * ```
 */
interface ConversationsMobile {

    /**
     * Call this to provide you instance of [AuthManager].
     * @see AuthManager
     */
    fun auth(): AuthManager

    /**
     * Call this to provide you instance of [ConversationsManager].
     * @see ConversationsManager
     */
    fun conversations(): ConversationsManager

    /**
     * Call this to provide you instance of [ContactsManager].
     * @see ContactsManager
     */
    fun contacts(): ContactsManager

    /**
     * Call this to provide you instance of [PeopleManager].
     * @see PeopleManager
     */
    fun people(): PeopleManager

    /**
     * Call this to provide you instance of [MessagesManager].
     * @see MessagesManager
     */
    fun messages(): MessagesManager

    /**
     * Call this to provide you instance of [LocationManager].
     * @see LocationManager
     */
    fun location(): LocationManager

    /**
     * Call this to provide you instance of [LivechatManager].
     * @see LivechatManager
     */
    fun livechat(): LivechatManager

    /**
     * Call this to provide you instance of [TagsManager].
     * @see TagsManager
     */
    fun tags(): TagsManager

    /**
     * Call this to provide you instance of [AgentsManager].
     * @see AgentsManager
     */
    fun agents(): AgentsManager

    /**
     * Call this to provide you instance of [MacrosManager].
     * @see MacrosManager
     */
    fun macros(): MacrosManager

    /**
     * Call this to provide you instance of [QueuesManager].
     * @see QueuesManager
     */
    fun queues(): QueuesManager

    /**
     * Call this to provide you instance of [SocialManager].
     * @see SocialManager
     */
    fun social(): SocialManager

    /**
     * Call this to provide you instance of [EmailManager].
     * @see EmailManager
     */
    fun email(): EmailManager

    /**
     * Call this to provide you instance of [FormsManager].
     * @see FormsManager
     */
    fun forms(): FormsManager

    /**
     * Call this to provide you instance of [TemplatesManager].
     * @see TemplatesManager
     */
    fun templates(): TemplatesManager

    /**
     * Call this to provide you instance of [ContextCardsManager].
     * @see ContextCardsManager
     */
    fun contextCards(): ContextCardsManager

    /**
     * Call this to setup your logger with [ConversationsLogger].
     * @param logger is the instance of your ConversationsLogger interface.
     * @see ConversationsLogger
     */
    fun setLogger(logger: ConversationsLogger)
    /**
     * Call this to set or update app information.
     * @param appId used to identify the app.
     * @param appVersion used to identify the version of the app using the SDK.
     */
    fun setAppInfo(appId: String = "", appVersion: String = "")

    /**
     * Resets SDK state.
     */
    fun reset()

    /**
     * Use the [Builder] for creating an instance of the [ConversationsMobile].
     *
     * For example like this:
     * ```
     * val conversationsMobile = ConversationsMobile.Builder()
     *     .appContext(context) // mandatory
     *     .userName("userName") // not mandatory
     *     .password("password") // not mandatory
     *     .logger(object : ConversationsLogger {
     *          override fun log(priority: Int, throwable: Throwable?, tag: String?, message: String, args: Array<out Any?>?) {
     *              // this callback is for setup the logger immediately when SDK used
     *          }
     *     }) // not mandatory
     *     .build()
     * ```
     *
     * Or you can create ConversationsMobile instance manually and use it when you want.
     * ```
     * val conversationsMobile = ConversationsMobile.Builder()
     *     .appContext(context) // mandatory
     *     .build().apply { // get an instance of ConversationsMobile
     *          auth().setUserName(username)
     *          auth().setPassword(password)
     *          setLogger(logger)
     *     }
     *
     *  ```
     */
    class Builder {
        // Every field stays null until its setter is called, and build() checks each one for null
        // before applying it.
        private var context: Context? = null
        private var logger: ConversationsLogger? = null
        private var userName: String? = null
        private var password: String? = null
        private var appId: String? = null
        private var appVersion: String? = null

        /**
         * [Mandatory] the context of the Android platform.
         */
        fun appContext(context: Context) = apply { this.context = context }

        /**
         * Not mandatory. The user name is only applied when a password is set as well.
         */
        fun userName(userName: String) = apply { this.userName = userName }
        // Not mandatory. The password is only applied when a user name is set as well, since
        // build() needs both before it touches auth().
        fun password(password: String) = apply { this.password = password }
        // Not mandatory. When set, it is handed to setLogger() right after the instance is
        // created.
        fun logger(logger: ConversationsLogger) = apply { this.logger = logger }

        /**
         * This is function that you can use for indicate your app-version
         * @param appId valid as appIdentifier.
         * @param appVersion is version of your application.
         */
        fun appInfo(appId: String, appVersion: String) = apply {
            // Both values are stored together, so after this call build() sees both as non-null
            // and forwards them to setAppInfo().
            this.appId = appId
            this.appVersion = appVersion
        }

        /**
         * Build an instance of the [ConversationsMobile], do not forget add mandatory fields before.
         */
        fun build(): ConversationsMobile {
            // This check lets the context!! below never fail. Building without appContext() throws
            // before any instance is created.
            if (context == null) throw IllegalArgumentException("Context is mandatory!")

            // The environment is always Env.PROD here. Credentials, logger and app info are then
            // applied to the new instance in that order.
            return ConversationsMobileFactory.create(context!!, Env.PROD).also { cm ->
                val user = this@Builder.userName
                val pass = this@Builder.password
                // String templates turn a null into the text "null", so these two strings are only
                // used after the null check below.
                val application = "${this@Builder.appId}"
                val applicationVersion = "${this@Builder.appVersion}"
                // A user name without a password, or a password without a user name, is dropped
                // silently and auth() is never called.
                if (user != null && pass != null) {
                    cm.auth().apply {
                        userName = user
                        password = pass
                    }
                }
                // With no logger given, setLogger() is skipped and the instance keeps whatever
                // logger the factory set up.
                logger?.let { l -> cm.setLogger(l) }
                // The null check uses the original fields rather than the template strings.
                // Without it, a missing appInfo() would send the literal "null" as both values.
                if (appId != null && appVersion != null) {
                    cm.setAppInfo(application, applicationVersion)
                }
            }
        }
    }
}
