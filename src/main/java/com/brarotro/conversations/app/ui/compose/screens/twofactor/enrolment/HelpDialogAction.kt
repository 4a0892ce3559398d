/*
 * A closed set of values, so a when over HelpDialogAction is exhaustive without an else branch.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment

/**
 * The two links of the TOTP help dialog: the authenticator portal and the product documentation.
 */
enum class HelpDialogAction {
    OPEN_PORTAL,
    OPEN_DOCO
}
