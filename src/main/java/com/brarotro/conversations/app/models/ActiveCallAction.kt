package com.brarotro.conversations.app.models

/**
 * Actions in the lifecycle of an active call.
 */
enum class ActiveCallAction {
    /**
     * Incoming call has started
     */
    INCOMING_CALL_START,

    /**
     * Incoming call has been declined
     */
    INCOMING_CALL_DECLINED,

    /**
     * Incoming call has been accepted
     */
    INCOMING_CALL_ACCEPTED,

    /**
     * Outgoing call initiated
     */
    OUTGOING_CALL_START,

    /**
     * Call started ringing
     */
    CALL_RINGING,

    /**
     * Early media has begun (before call establishment)
     */
    CALL_EARLY_MEDIA,

    /**
     * Call has been established
     */
    CALL_ESTABLISHED,

    /**
     * Call has finished
     */
    CALL_FINISHED,

    /**
     * DTMF tone sent
     */
    DTMF_SENT;

    /**
     * The empty companion lets extension functions be called on ActiveCallAction itself, such as
     * ActiveCallAction.someHelper(), without an instance.
     */
    companion object
}
