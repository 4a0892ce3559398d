package com.brarotro.conversations.app.ui.compose.screens.twofactor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brarotro.conversations.app.ui.MainActivity
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TwoFactorActivity : Hilt_TwoFactorActivity() {
    lateinit var args: TwoFactorActivityArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be present; a missing extras bundle fails fast here rather than later
        // during composition.
        args = TwoFactorActivityArgs.fromBundle(
            checkNotNull(intent.extras) { "Missing arguments." }
        )
        setContent {
            TwoFactorNavigation(
                username = args.username,
                onFinished = { finish() },
                // Cancel or Back on the code screen closes the flow, back to the login screen that started it.
                onBack = { finish() },
                // Signed in with the code: on to the main screen, as the login screen goes on after a sign-in.
                onSignedIn = {
                    startActivity(MainActivity.startIntent(this))
                    finish()
                },
            )
        }
    }

    companion object {
        fun startIntent(
            context: Context,
            username: String,
        ) = Intent(context, TwoFactorActivity::class.java).apply {
            // Builds extras through the args class so the key written matches the key fromBundle
            // reads.
            putExtras(TwoFactorActivityArgs(username).toBundle())
        }
    }
}
