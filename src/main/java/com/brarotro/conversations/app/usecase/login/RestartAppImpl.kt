/*
 * Relaunches SplashActivity with the restart reason and deep link, then ends the process so the
 * app starts fresh from the splash screen.
 */
package com.brarotro.conversations.app.usecase.login

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.brarotro.conversations.app.models.DeepLink
import com.brarotro.conversations.app.ui.SplashActivity

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlin.system.exitProcess

class RestartAppImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : RestartApp {

    /**
     * Starts the splash screen in a fresh task and then kills the current process.
     */
    override operator fun invoke(restartReason: RestartReason?, deepLink: DeepLink?) {
        // The reason travels as its ordinal, or -1 when null; LANGUAGE, for example, becomes 1.
        // Reordering RestartReason therefore changes the values that are sent.
        val intent = SplashActivity.startIntent(context, restartReason?.ordinal ?: -1, deepLink)
            .apply {
                // Clear back stack
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
        // The start must be issued before exitProcess, since nothing after that call runs.
        // NEW_TASK is needed because an application context starts the activity.
        ContextCompat.startActivity(context, intent, Bundle.EMPTY)
        // Recreating Application
        exitProcess(0)
    }
}
