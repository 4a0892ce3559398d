/*
 * Entry point that turns an incoming intent into an optional DeepLink and forwards it to the next
 * screen. handleIntent gets the link in one of two ways. ACTION_DEEPLINK and
 * ACTION_VIEW_PORTAL_REFERENCE intents carry it as a DeepLink parcelable. Create-conversation and
 * VIEW intents carry query parameters and extras, which parseCreateConvDeeplink turns into a link.
 * The link, or null if none could be built, goes to MainActivity when the app is initialized, to
 * SplashActivity when autologin is possible, and to LoginActivity otherwise. startDeeplinkIntent
 * builds the parcelable form of the intent.
 */
package com.brarotro.conversations.app.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.brarotro.conversations.app.models.DeepLink
import com.brarotro.conversations.app.ui.base.BaseActivity
import com.brarotro.conversations.app.ui.conversations.create.CreateConversationFragmentArgs
import com.brarotro.conversations.app.utils.canDeeplinkInitiateConversation
import com.brarotro.conversations.app.utils.log
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import timber.log.Timber

class DeepLinkActivity : BaseActivity() {

    private val viewModel by viewModels<MainViewModel>()

    private fun handleIntent(deepLinkIntent: Intent) {
        Timber.d("handleIntent: ${deepLinkIntent.log()}")

        // Stays null for any other action or when parsing fails; the user is still routed onward,
        // just without a link.
        var deeplink: DeepLink? = null
        if ((deepLinkIntent.action == ACTION_DEEPLINK || deepLinkIntent.action == ACTION_VIEW_PORTAL_REFERENCE) &&
            deepLinkIntent.hasExtra(EXTRAS_DEEPLINK)
        ) {
            deeplink = runCatching {
                // Android 13 and later use the typed getParcelableExtra overload; older versions
                // use the untyped one.
                val deeplink = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    deepLinkIntent.getParcelableExtra(EXTRAS_DEEPLINK, DeepLink::class.java)
                } else {
                    deepLinkIntent.getParcelableExtra<DeepLink?>(EXTRAS_DEEPLINK)
                }
                (deeplink as? DeepLink.Chat)?.let { viewModel.trackEvent(it.event) }
                deeplink?.apply {
                    // Gives the link's bundle the class loader of the link's own class, so values
                    // inside the bundle can be unparcelled with the app's classes.
                    bundle?.classLoader = this::class.java.classLoader
                }
            }
                .onFailure { throwable -> Timber.e(throwable, "Failed to parse Deeplink.") }
                .getOrNull()
        }

        // These actions never overlap with the ones checked above, so at most one branch assigns
        // the link.
        if (deepLinkIntent.action == ACTION_CREATE_CONVERSATION || deepLinkIntent.action == Intent.ACTION_VIEW) {
            deeplink = parseCreateConvDeeplink(deepLinkIntent)
        }

        when {
            // Checked in order: an initialized app goes straight to MainActivity and this activity
            // finishes. Otherwise the user goes through splash if autologin is possible, or else
            // through login.
            viewModel.isAppInitialized() -> {
                startActivity(MainActivity.startIntent(this, deepLink = deeplink))
                finish()
            }

            viewModel.isAutologinPossible() -> startActivity(SplashActivity.startIntent(this, deepLink = deeplink))
            else -> startActivity(LoginActivity.startIntent(this, deepLink = deeplink))
        }
    }

    private fun parseCreateConvDeeplink(
        intent: Intent
    ): DeepLink.CreateChat? {
        // Each value prefers the URI query parameter and falls back to an intent extra of the same
        // name, so both ?from=a and an extra named from work.
        val from = intent.data?.getQueryParameter("from") ?: intent.getStringExtra("from")
        val to = intent.data?.getQueryParameter("to") ?: intent.getStringExtra("to")
        val defaultChannel = intent.data?.getQueryParameter("channel") ?: intent.getStringExtra("channel")
        // Channel names match case-insensitively, so a lowercase name still finds its enum entry;
        // an unknown or missing name gives null.
        val channel = MessageChannel.entries.find { it.name.equals(defaultChannel, ignoreCase = true) }
        val templateId = intent.data?.getQueryParameter("templateId") ?: intent.getStringExtra("templateId")
        val topic = intent.data?.getQueryParameter("topic") ?: intent.getStringExtra("topic")
        // Checks run in order and only the first failure is reported. For example, from="a" with a
        // blank to yields "to" even if the channel is also invalid.
        val invalidParameter = when {
            from.isNullOrBlank() -> "from"
            to.isNullOrBlank() -> "to"
            !channel.canDeeplinkInitiateConversation() -> "channel"
            else -> null
        }

        // templateId and topic are optional and passed through unchanged, possibly as null.
        return if (invalidParameter == null) {
            DeepLink.CreateChat(
                CreateConversationFragmentArgs(from, to, channel, templateId, topic).toBundle()
            )
        } else {
            // On invalid input the user sees a short toast naming the parameter, and null is
            // returned so routing continues without a link.
            Toast.makeText(
                this,
                getString(R.string.deeplink_param_error, invalidParameter),
                Toast.LENGTH_SHORT
            ).show()
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    companion object {

        private const val ACTION_CREATE_CONVERSATION = "com.brarotro.conversations.app.ACTION_CREATE_CONVERSATION"
        private const val ACTION_VIEW_PORTAL_REFERENCE = "com.brarotro.conversations.app.ACTION_VIEW_PORTAL_REFERENCE"
        private const val ACTION_DEEPLINK = "com.brarotro.conversations.app.DeepLinkActivity.ACTION_DEEPLINK"
        private const val EXTRAS_DEEPLINK = "com.brarotro.conversations.app.DeepLinkActivity.EXTRAS_DEEPLINK"

        /**
         * Builds the intent that handleIntent recognizes by ACTION_DEEPLINK and reads back from
         * EXTRAS_DEEPLINK.
         */
        fun startDeeplinkIntent(
            context: Context,
            deepLink: DeepLink
        ): Intent {
            return Intent(context, DeepLinkActivity::class.java).apply {
                action = ACTION_DEEPLINK
                putExtra(EXTRAS_DEEPLINK, deepLink)
            }
        }
    }
}
