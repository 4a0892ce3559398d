/*
 * Restart causes, each holding the string resource for its message. Their order matters because
 * the restart sends the ordinal.
 */
package com.brarotro.conversations.app.usecase.login

import androidx.annotation.StringRes

import com.brarotro.conversations.common.R

enum class RestartReason(@StringRes val messageRes: Int) {
    LANGUAGE_TIMEZONE(R.string.your_current_language_and_time_zone_doesnt_match_your_web_profile),
    LANGUAGE(R.string.your_current_language_doesnt_match_your_web_profile),
}
