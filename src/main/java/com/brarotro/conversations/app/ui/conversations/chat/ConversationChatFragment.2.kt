package com.brarotro.conversations.app.ui.conversations.chat

import android.content.Context
import com.brarotro.conversations.common.R

/**
 * Extension function to handle a missing or blank customer name with appropriate default
 */
private fun String?.orDefault(context: Context): String =
    if (isNullOrBlank()) context.getString(R.string.unknown_customer) else this
