/*
 * Lists the agent statuses the app shows, each pairing a display name with a string resource, and
 * maps a status name back to its entry.
 */
package com.brarotro.conversations.app.models

import androidx.annotation.StringRes
import com.brarotro.conversations.common.R

/**
 * Display names should stay distinct when case is ignored, because fromStatusName returns the
 * first match.
 */
enum class EffectiveStatusMobile(val statusName: String,
                                 @StringRes val statusNameRes: Int) {
    AVAILABLE_MOBILE("Available (mobile)", R.string.available_mobile),
    IDLE("Idle", R.string.idle),
    IDLE_MOBILE("Idle (mobile)", R.string.idle_mobile),
    UNDER_CAPACITY("Under capacity", R.string.under_capacity),
    UNDER_CAPACITY_MOBILE("Under Capacity (mobile)", R.string.under_capacity_mobile),
    FULL_CAPACITY("Full capacity", R.string.full_capacity),
    FULL_CAPACITY_MOBILE("Full Capacity (mobile)", R.string.full_capacity_mobile),
    RINGING("Ringing", R.string.ringing),
    IN_A_CALL("In a call", R.string.in_a_call),
    WRAPPING("Wrapping", R.string.wrapping),
    OFFLINE("Offline", R.string.offline),
    ON_HOLD("On hold", R.string.on_hold);

    companion object {

        /**
         * Compares ignoring case, so "idle (mobile)" gives IDLE_MOBILE; a null or unknown name
         * returns null.
         */
        fun fromStatusName(statusName: String?): EffectiveStatusMobile? =
            values().firstOrNull { it.statusName.equals(statusName, ignoreCase = true) }
    }
}
