/*
 * Lists device security problems, each carrying the string resource of its message.
 */
package com.brarotro.conversations.app.models

import androidx.annotation.StringRes
import com.brarotro.conversations.common.R

enum class SecurityRestriction(
    @StringRes val msgRes: Int,
) {
    DEVICE_ROOTED(
        msgRes = R.string.rooted_device,
    ),
    DEVICE_NOT_SECURED(
        msgRes = R.string.unsafe_locking,
    ),
}
