/*
 * Wraps an SDK WebrtcCall the agent placed; BaseCMWebrtcCall does the work.
 */
package com.brarotro.conversations.app.models.calls

import com.brarotro.webrtc.sdk.api.call.WebrtcCall

class CMOutgoingWebrtcCallImpl(activeCall: WebrtcCall) :
    BaseCMWebrtcCall(activeCall), CMOutgoingCall
