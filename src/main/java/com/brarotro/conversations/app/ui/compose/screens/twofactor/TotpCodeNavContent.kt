/*
 * Adapts the code-entry screen to the navigation destination signature, a composable that takes
 * the animation scope and the back-stack entry. It implements that function type as a class, so
 * the username and callbacks are captured once at construction. Neither the scope nor the entry is
 * read. The screen's cancel is wired to onBack and its login success to onFinished.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.TotpCodePreviewScreen

/**
 * Navigation route content of the code screen, in the form of EnrolmentNavContent: a login ends
 * the flow, a cancel hands back to the caller.
 */
class TotpCodeNavContent(
    private val username: String,
    private val onFinished: () -> Unit,
    private val onBack: () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        TotpCodePreviewScreen(
            username = username,
            onCancel = onBack,
            onLoginSuccess = onFinished
        )
    }
}
