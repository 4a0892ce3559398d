/*
 * Pairs a button label string resource with an action run against an Activity. Retry takes its
 * action from the caller, while the two objects fix theirs: one navigates the fragmentContainer
 * nav controller to the agent profile deeplink, and the other opens the system Wi-Fi settings.
 */
package com.brarotro.conversations.app.models

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.navigation.findNavController
import com.brarotro.conversations.app.utils.navigateSafely
import com.brarotro.conversations.common.R
import com.brarotro.conversations.app.R as AppR

sealed class RedirectAction(@StringRes val title: Int, val redirect: (Activity) -> Unit) {
    class Retry(retryAction: (Activity) -> Unit): RedirectAction(R.string.retry, retryAction)
    data object RedirectFromConversationsToAgentProfile : RedirectAction(R.string.change, { activity ->
        activity.findNavController(AppR.id.fragmentContainer).navigateSafely(AppR.id.goToAgentProfileDeeplink)
    })
    data object RedirectToWifiSettings : RedirectAction(R.string.wi_fi_settings, { activity ->
        activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    })
}
