/*
 * Launch screen that runs autologin and then opens either the main screen or the login screen,
 * passing the restart reason and deep link through unchanged. startIntent packs both arguments
 * into the intent extras. onCreate reads them back with defaults, then awaits the autologin result
 * in a coroutine before starting the chosen activity.
 */
package com.brarotro.conversations.app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.models.DeepLink
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
@StabilityInferred(parameters = 0)
class SplashActivity : Hilt_SplashActivity() {

    private val viewModel: SplashActivityViewModel by viewModels()
    private lateinit var args: SplashActivityArgs

    companion object {
        fun startIntent(
            context: Context,
            restartReasonOrdinal: Int = -1,
            deepLink: DeepLink? = null
        ): Intent {
            return Intent(context, SplashActivity::class.java).apply {
                // CLEAR_TASK works only together with NEW_TASK, and the pair replaces any existing
                // task, so Back does not return to earlier screens.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtras(SplashActivityArgs(restartReasonOrdinal, deepLink).toBundle())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so the splash theme is in place when the window is
        // created.
        setTheme(R.style.AppTheme_Splash)
        super.onCreate(savedInstanceState)
        // With no extras, the defaults apply: ordinal -1 and no deep link.
        args = intent.extras?.let { SplashActivityArgs.fromBundle(it) } ?: SplashActivityArgs()

        // Tied to the activity lifecycle, so if the activity is destroyed before autologin
        // finishes, the coroutine is cancelled and nothing is started.
        lifecycleScope.launch {
            val deepLink = args.deepLink
            // The default -1 means there is no restart reason. Any ordinal of 0 or more counts, so
            // 0 gives true.
            val hasRestartReason = args.restartReasonOrdinal >= 0
            val autologinResult = viewModel.triggerAutologin(deepLink, hasRestartReason)
            val activityStartIntent = when (autologinResult) {
                AutologinResult.SUCCESS -> MainActivity.startIntent(
                    context = this@SplashActivity,
                    restartReasonOrdinal = args.restartReasonOrdinal,
                    deepLink = args.deepLink
                )
                AutologinResult.ERROR -> LoginActivity.startIntent(
                    context = this@SplashActivity,
                    restartReasonOrdinal = args.restartReasonOrdinal,
                    deepLink = args.deepLink
                )
            }
            startActivity(activityStartIntent)
        }
    }
}
