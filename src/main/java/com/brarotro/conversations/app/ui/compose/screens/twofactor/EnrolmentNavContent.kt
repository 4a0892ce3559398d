/*
 * Renders the two-factor enrolment screen as a navigation destination. Cancelling calls
 * onFinished, and any enrolment result moves on to the TOTP code route.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentScreen

/**
 * Implements the composable lambda type a navigation destination takes, so an instance can be
 * passed directly; scope and back stack entry go unused.
 */
class EnrolmentNavContent(
    private val username: String,
    private val onFinished: () -> Unit,
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        EnrolmentScreen(
            username = username,
            onCancel = onFinished,
            onResult = remember(navController) {
                { _: String ->
                    navController.navigate(TwoFactorScreen.TotpCode.route)
                }
            }
        )
    }
}
