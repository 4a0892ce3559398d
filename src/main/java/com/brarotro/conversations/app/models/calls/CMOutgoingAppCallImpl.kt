/*
 * Wraps an SDK ApplicationCall the agent placed; BaseCMAppCall does the work.
 */
package com.brarotro.conversations.app.models.calls

import com.brarotro.webrtc.sdk.api.call.ApplicationCall

class CMOutgoingAppCallImpl(activeCall: ApplicationCall) :
    BaseCMAppCall(activeCall), CMOutgoingAppCall
