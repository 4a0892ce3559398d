package com.brarotro.conversations.app.ui.call

import android.content.Context
import com.brarotro.conversations.app.models.calls.CMIncomingCall
import com.brarotro.conversations.common.R

/**
 * Falls back to the unknown-customer string when there is no call or when peer() returns null.
 */
fun CMIncomingCall?.peerOrUnknown(context: Context): String {
    return this?.peer(context) ?: context.getString(R.string.unknown_customer)
}
