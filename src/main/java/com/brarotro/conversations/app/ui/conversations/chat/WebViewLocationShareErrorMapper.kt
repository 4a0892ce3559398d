/*
 * Turns location-share errors into user-facing text from the fragment's string resources. A
 * missing permission and an unreachable network each get their own message, and any other
 * CMException yields null.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.exceptions.CMException
import com.brarotro.conversations.sdk.exceptions.InternetNotReachableException
import com.brarotro.conversations.sdk.exceptions.PermissionsNotGrantedException
import com.brarotro.conversations.sdk.ui.chat.input.OnLocationShareErrorMapper

class WebViewLocationShareErrorMapper(
    private val fragment: ConversationChatFragment
) : OnLocationShareErrorMapper {
    override fun getErrorMessage(error: CMException): String? {
        return when (error) {
            is PermissionsNotGrantedException -> {
                // Fragment.getString needs the fragment to be attached to a context, so these
                // branches only work while it is attached.
                fragment.getString(
                    R.string.you_cant_share_your_current_location_without_permission
                )
            }

            is InternetNotReachableException -> {
                fragment.getString(R.string.no_internet_connection)
            }

            else -> null
        }
    }
}
