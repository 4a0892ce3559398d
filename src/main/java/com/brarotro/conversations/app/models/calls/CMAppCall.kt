/*
 * Adds an application id and an optional participant list to calls.
 */
package com.brarotro.conversations.app.models.calls

import com.brarotro.webrtc.sdk.api.model.participant.Participant

interface CMAppCall: CMCall {
    fun applicationId(): String?

    fun participants(): List<Participant>?
}
