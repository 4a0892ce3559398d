/*
 * Hosts the two-factor flow in a NavHost that starts on the enrolment screen; enrolment gets the
 * nav controller to move between routes and ends with onFinished, while the code screen reports
 * success through onSignedIn and leaving through onBack.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

@Composable
fun TwoFactorNavigation(
    username: String,
    onFinished: () -> Unit = {},
    onBack: () -> Unit = {},
    onSignedIn: () -> Unit = onFinished,
) {
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = TwoFactorScreen.Enrolment.route,
    ) {
        composable(TwoFactorScreen.Enrolment.route) {
            EnrolmentNavContent(
                username = username,
                onFinished = onFinished,
                navController = navController
            )(this, it)
        }
        composable(TwoFactorScreen.TotpCode.route) {
            TotpCodeNavContent(
                username = username,
                onFinished = onSignedIn,
                onBack = onBack
            )(this, it)
        }
    }
}
