/*
 * Names the two string routes used by the two-factor NavHost.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor

sealed class TwoFactorScreen(val route: String) {
    data object Enrolment : TwoFactorScreen("enrolment")
    data object TotpCode : TwoFactorScreen("totpCode")
}
