/*
 * Maps a location-sharing CMException to an optional error message string.
 */
package com.brarotro.conversations.sdk.views.chat.input

import com.brarotro.conversations.sdk.exceptions.CMException

interface OnLocationShareErrorMapper {
    fun getErrorMessage(error: CMException): String?
}
