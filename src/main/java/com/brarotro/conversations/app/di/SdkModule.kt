/*
 * Builds one application-wide Conversations SDK object and hands out its parts to Hilt. The UI
 * builder at the top gets the application context and the logger adapter produced at the bottom.
 * Its result is cached in the singleton component and exposed again under its supertype
 * ConversationsMobile, so every manager provider reads from that same instance. The manager and
 * RTC providers are unscoped, so their accessor runs on every injection. The logger adapter
 * forwards SDK log calls to Timber by priority and falls back to android.util.Log if Timber
 * throws.
 */
package com.brarotro.conversations.app.di

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.brarotro.conversations.sdk.ConversationsLogger
import com.brarotro.conversations.sdk.ConversationsMobile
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
import com.brarotro.conversations.sdk.managers.TagsManager
import com.brarotro.conversations.sdk.ui.ConversationsMobileUi
import com.brarotro.conversations.sdk.ui.managers.ViewsManager
import com.brarotro.webrtc.sdk.api.BrarotroRTC
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import timber.log.Timber
import com.brarotro.webrtc.sdk.impl.DefaultBrarotroRTC
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SdkModule {

    @Provides
    @Singleton
    fun provideSdkUi(@ApplicationContext context: Context, logger: ConversationsLogger): ConversationsMobileUi {
        return ConversationsMobileUi.Builder()
            .appContext(context)
            .logger(logger)
            .appInfo("com.brarotro.conversations", "2.8.0")
            .build()
    }

    @Provides
    @Singleton
    fun provideSdk(sdkUi: ConversationsMobileUi): ConversationsMobile = sdkUi

    /**
     * Like every manager provider below, this is unscoped, so sdkUi.views() is called again on
     * each injection. The lifetime of the returned object is up to the SDK.
     */
    @Provides
    fun provideViewsManager(sdkUi: ConversationsMobileUi): ViewsManager = sdkUi.views()

    @Provides
    fun provideLivechatManager(sdk: ConversationsMobile): LivechatManager = sdk.livechat()

    @Provides
    fun provideAgentManager(sdk: ConversationsMobile): AgentsManager = sdk.agents()

    @Provides
    fun provideConversationsManager(sdk: ConversationsMobile): ConversationsManager = sdk.conversations()

    @Provides
    fun provideQueuesManager(sdk: ConversationsMobile): QueuesManager = sdk.queues()

    @Provides
    fun provideAuthManager(sdk: ConversationsMobile): AuthManager = sdk.auth()

    @Provides
    fun provideMessagesManager(sdk: ConversationsMobile): MessagesManager = sdk.messages()

    @Provides
    fun provideLocationManager(sdk: ConversationsMobile): LocationManager = sdk.location()

    @Provides
    fun providePeopleManager(sdk: ConversationsMobile): PeopleManager = sdk.people()

    @Provides
    fun provideEmailManager(sdk: ConversationsMobile): EmailManager = sdk.email()

    @Provides
    fun provideContactsManager(sdk: ConversationsMobile): ContactsManager = sdk.contacts()

    @Provides
    fun provideFormsManager(sdk: ConversationsMobile): FormsManager = sdk.forms()

    @Provides
    fun provideContextCardsManager(sdk: ConversationsMobile): ContextCardsManager = sdk.contextCards()

    @Provides
    fun provideTagsManager(sdk: ConversationsMobile): TagsManager = sdk.tags()

    @Provides
    fun provideMacrosManager(sdk: ConversationsMobile): MacrosManager = sdk.macros()

    /**
     * Unscoped, so DefaultBrarotroRTC.getInstance() is called on each injection.
     */
    @Provides
    fun provideBrarotroRtc(): BrarotroRTC = DefaultBrarotroRTC.getInstance()

    @Provides
    fun provideConversationLogger(): ConversationsLogger {
        // Each call to this provider creates a new anonymous adapter, but the adapter holds no
        // state, so separate instances behave alike.
        return object: ConversationsLogger {

            /**
             * Lint is silenced because the catch block writes through android.util.Log directly.
             */
            @SuppressLint("LogNotTimber")
            override fun log(priority: Int, throwable: Throwable?, tag: String?, message: String, args: Array<out Any?>?) {
                try {
                    // Timber.tag applies only to the very next log call, so it is set right before
                    // dispatch. A null or blank tag, such as "  ", falls back to
                    // "ConversationsMobile".
                    val timberTree = if (tag.isNullOrBlank()) Timber.tag("ConversationsMobile") else Timber.tag(tag)
                    // Priorities that match no branch, such as a value outside VERBOSE to ASSERT,
                    // reach no logging call because the when has no else.
                    when (priority) {
                        // Each level splits on args because a null array cannot be spread. When
                        // args is null, the overload without varargs is used.
                        Log.VERBOSE -> if (args != null) {
                            timberTree.v(throwable, message, *args)
                        } else {
                            timberTree.v(throwable, message)
                        }
                        Log.DEBUG -> if (args != null) {
                            timberTree.d(throwable, message, *args)
                        } else {
                            timberTree.d(throwable, message)
                        }
                        // ASSERT is logged at info level, so it ranks below the warn and error
                        // branches.
                        Log.INFO,
                        Log.ASSERT -> if (args != null) {
                            timberTree.i(throwable, message, *args)
                        } else {
                            timberTree.i(throwable, message)
                        }
                        Log.WARN -> if (args != null) {
                            timberTree.w(throwable, message, *args)
                        } else {
                            timberTree.w(throwable, message)
                        }
                        Log.ERROR -> {
                            if (args != null) {
                                timberTree.e(throwable, message, *args)
                            } else {
                                timberTree.e(throwable, message)
                            }
                        }
                    }
                } catch (t: Throwable) {
                    val error = t
                    // This runs if Timber throws, for example when the message's format specifiers
                    // do not fit args. The raw message is then written at error level with an
                    // empty tag, and the Timber failure is attached in place of the caller's
                    // throwable.
                    Log.e("", message, error)
                }    
            }
        }
    }
}
