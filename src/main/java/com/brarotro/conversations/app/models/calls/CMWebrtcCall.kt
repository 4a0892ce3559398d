package com.brarotro.conversations.app.models.calls

/**
 * A call with a WebRTC peer (as opposed to a call through the Conversations application).
 */
interface CMWebrtcCall : CMCall
