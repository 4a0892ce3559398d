package com.brarotro.conversations.app.ui.compose.screens.twofactor

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
