/*
 * Names the events of a call's lifecycle, from start through media and reconnection to
 * application-conference membership.
 */
package com.brarotro.conversations.app.models.calls

enum class ActiveCallAction {
    INCOMING_CALL_START,
    INCOMING_CALL_DECLINED,
    INCOMING_CALL_ACCEPTED,
    OUTGOING_CALL_START,
    CALL_RINGING,
    CALL_EARLY_MEDIA,
    CALL_ESTABLISHED,
    CALL_FINISHED,
    CALL_RECONNECTING,
    CALL_RECONNECTED,
    DTMF_SENT,
    INCOMING_APP_CALL_EXPIRED,
    APP_CALL_JOINED_APPLICATION_CONFERENCE,
    APP_CALL_PARTICIPANT_JOINED,
    APP_CALL_PARTICIPANT_LEFT,
    APP_CALL_LEFT_APPLICATION_CONFERENCE;

    companion object {
        /**
         * Matches the constant name exactly and case-sensitively: "CALL_RINGING" gives
         * CALL_RINGING, while "call_ringing", null or unknown text give null.
         */
        fun fromValue(name: String?): ActiveCallAction? =
            entries.firstOrNull { it.name == name }
    }
}
