/*
 * Hosts the app's navigation graph and reacts to app-wide broadcasts while the activity is
 * started. On a fresh creation, and on each new intent, it reads MainActivityArgs and navigates to
 * the deep link if one is present. startIntent writes those args into the launch intent. Between
 * onStart and onStop two receivers are registered: one shows or clears an incoming-call alert, and
 * the other logs out through the view model and opens the login screen. Network state from the
 * view model is collected only while the activity is started.
 */
package com.brarotro.conversations.app.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.databinding.ActivityMainBinding
import com.brarotro.conversations.app.models.DeepLink
import com.brarotro.conversations.app.utils.LocaleUtil
import com.brarotro.conversations.app.utils.navigateSafely
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Lazy, so the NavHostFragment is looked up only after setContentView has inflated the
     * container; reading it earlier would make the non-null cast throw.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
    }
    private lateinit var binding: ActivityMainBinding

    /**
     * Receivers are held in fields so the instance registered in onStart can be unregistered in
     * onStop; null means none is currently registered.
     */
    private var tokenExpirationBroadcastReceiver: BroadcastReceiver? = null
    private var incomingCallBroadcastReceiver: BroadcastReceiver? = null

    internal val viewModel: MainViewModel by viewModels()
    /**
     * Read from the extras of the launching intent, which startIntent fills via
     * MainActivityArgs.toBundle.
     */
    private val args: MainActivityArgs by navArgs()

    private fun createIncomingCallReceiver(): BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent?,
            ) {
                // One receiver serves both actions; a missing name or description extra falls back
                // to an empty string.
                if (intent?.action == "com.brarotro.conversations.common.Constants.INCOMING_CALL_INTENT") {
                    binding.incomingCallAlert.showAlert(
                        intent?.getStringExtra("com.brarotro.conversations.common.Constants.INCOMING_CALL_NAME_EXTRA") ?: "",
                        intent?.getStringExtra("com.brarotro.conversations.common.Constants.INCOMING_CALL_DESC_EXTRA") ?: "",
                    )
                }
                if (intent?.action == "com.brarotro.conversations.common.Constants.INCOMING_CALL_FINISHED_INTENT") {
                    binding.incomingCallAlert.clearAndHide()
                }
            }
        }

    private fun createTokenExpirationReceiver(): BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent?,
            ) {
                // Any failure in logging out or starting the login screen is logged rather than
                // thrown from the receiver callback.
                runCatching {
                    viewModel.tokenExpiredLogout()
                    // A null intent or a missing extra counts as true, so the login screen treats
                    // this as a token-expired logout by default.
                    val clearTask =
                        intent?.getBooleanExtra("com.brarotro.conversations.common.Constants.TOKEN_EXPIRED_EXTRA", true) ?: true
                    startActivity(LoginActivity.startIntent(this@MainActivity, isTokenExpiredLogout = clearTask))
                }.onFailure { Timber.e(it) }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d(LocaleUtil.getLocaleReport(this))
        lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this collection when the activity drops below STARTED
                // and restarts it on the next start, so network updates reach the UI only while it
                // is visible.
                viewModel.observeNetworkState().collect(NetworkStateCollector(this@MainActivity))
            }
        }
        // Runs only when there is no saved state, so identification and deep-link navigation are
        // not repeated after recreation such as rotation.
        savedInstanceState ?: run {
            if (viewModel.isAppInitialized()) {
                viewModel.identify()
            }
            navigateToDeepLink(args)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Extras that cannot be parsed into MainActivityArgs are logged and ignored instead of
        // crashing the activity.
        intent?.extras?.let {
            val mainActivityArgs = runCatching { MainActivityArgs.fromBundle(it) }
            if (mainActivityArgs.isSuccess) {
                navigateToDeepLink(mainActivityArgs.getOrThrow())
            }
            if (mainActivityArgs.isFailure) {
                Timber.d("Failed to create main activity args.")
            }
        }
    }

    private fun navigateToDeepLink(mainActivityArgs: MainActivityArgs) {
        mainActivityArgs.deepLink?.let { deepLink ->
            navController.navigateSafely(deepLink.navActionId, deepLink.bundle)
            intent.extras?.remove("deepLink")
        }
    }

    @SuppressLint("WrongConstant")
    private fun registerBroadcastReceivers() {
        // A receiver is created only when none is held; because unregistering nulls both fields,
        // each onStart normally builds fresh instances.
        if (tokenExpirationBroadcastReceiver == null) {
            tokenExpirationBroadcastReceiver = createTokenExpirationReceiver()
        }
        tokenExpirationBroadcastReceiver?.let {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
            ContextCompat.registerReceiver(
                this,
                it,
                IntentFilter("com.brarotro.conversations.common.Constants.LOGOUT_INTENT"),
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
        }
        if (incomingCallBroadcastReceiver == null) {
            incomingCallBroadcastReceiver = createIncomingCallReceiver()
        }
        incomingCallBroadcastReceiver?.let {
            val filterIncomingCall = IntentFilter("com.brarotro.conversations.common.Constants.INCOMING_CALL_INTENT")
            filterIncomingCall.addAction("com.brarotro.conversations.common.Constants.INCOMING_CALL_FINISHED_INTENT")
            ContextCompat.registerReceiver(
                this,
                it,
                filterIncomingCall,
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
        }
    }

    private fun unregisterBroadcastReceivers() {
        // If an unregister call throws, the remaining steps are skipped, so a field may keep its
        // receiver; the error is only logged.
        runCatching {
            tokenExpirationBroadcastReceiver?.let {
                unregisterReceiver(it)
            }
            incomingCallBroadcastReceiver?.let {
                unregisterReceiver(it)
            }
            tokenExpirationBroadcastReceiver = null
            incomingCallBroadcastReceiver = null
        }.onFailure {
            Timber.e(it, "Failed to unregister broadcast receivers.")
        }
    }

    override fun onStart() {
        super.onStart()
        registerBroadcastReceivers()
    }

    override fun onStop() {
        // Unregistering before super.onStop mirrors registering after super.onStart, so the
        // receivers are live only while the activity is started.
        unregisterBroadcastReceivers()
        super.onStop()
    }

    companion object {
        fun startIntent(
            context: Context,
            restartReasonOrdinal: Int = -1,
            deepLink: DeepLink? = null,
            clearTask: Boolean = true,
        ): Intent =
            Intent(context, MainActivity::class.java).apply {
                // NEW_TASK lets callers outside an activity start this activity; with clearTask
                // the existing task is replaced, otherwise only activities above an existing
                // instance are cleared.
                flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    if (clearTask) Intent.FLAG_ACTIVITY_CLEAR_TASK else Intent.FLAG_ACTIVITY_CLEAR_TOP
                // The args are put into the extras so that navArgs and MainActivityArgs.fromBundle
                // can read them back.
                val args = MainActivityArgs(restartReasonOrdinal, deepLink)
                putExtras(args.toBundle())
            }
    }
}
