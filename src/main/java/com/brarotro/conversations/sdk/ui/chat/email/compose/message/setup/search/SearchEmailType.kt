/*
 * Lists the three address fields, To, Cc and Bcc, each tied to a label string resource.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search

import androidx.annotation.StringRes
import com.brarotro.conversations.common.R

internal enum class SearchEmailType(
    @StringRes
    val label: Int,
) {
    TO(R.string.to),
    CC(R.string.cc),
    BCC(R.string.bcc);
}
