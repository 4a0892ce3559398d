/*
 * Handles a help dialog action: type 0 does nothing, and any other type passes the action to
 * ignoreHelpDialogAction.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment

class HelpDialogActionHandler(
    val type: Int,
) : Function1<HelpDialogAction, Unit> {

    override fun invoke(action: HelpDialogAction): Unit = when (type) {
        0 -> Unit
        else -> ignoreHelpDialogAction(action)
    }
}
