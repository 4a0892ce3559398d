/*
 * Outcomes a location dialog reports: either a chosen place or a failure wrapped in a CMException.
 */
package com.brarotro.conversations.sdk.views.chat.input.location

import com.brarotro.conversations.sdk.exceptions.CMException
import com.brarotro.conversations.sdk.models.location.Place

sealed class LocationDialogEvent {
    data class Location(val place: Place) : LocationDialogEvent()
    data class Error(val error: CMException) : LocationDialogEvent()
}
