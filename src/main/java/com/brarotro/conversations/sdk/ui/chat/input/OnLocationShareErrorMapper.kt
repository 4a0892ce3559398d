/*
 * Turns a location-share CMException into an optional error message string.
 */
package com.brarotro.conversations.sdk.ui.chat.input

import com.brarotro.conversations.sdk.exceptions.CMException

interface OnLocationShareErrorMapper {
    fun getErrorMessage(error: CMException): String?
}
