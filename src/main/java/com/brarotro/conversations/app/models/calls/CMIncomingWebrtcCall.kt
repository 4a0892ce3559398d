/*
 * Marks an incoming WebRTC call without adding any members.
 */
package com.brarotro.conversations.app.models.calls

interface CMIncomingWebrtcCall: CMIncomingCall
