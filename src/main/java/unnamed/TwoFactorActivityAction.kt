package unnamed

import com.brarotro.conversations.app.ui.MainActivity
import com.brarotro.conversations.app.ui.compose.screens.twofactor.TwoFactorActivity

/**
 * Two-factor screen action: [kind] 0 closes the activity, any other value opens the main screen.
 */
class TwoFactorActivityAction(
    val activity: TwoFactorActivity,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Only kind 0 finishes the activity. The other kinds launch MainActivity but leave
            // this activity open.
            0 -> activity.finish()
            else -> activity.startActivity(MainActivity.Companion.startIntent(activity))
        }
    }
}
