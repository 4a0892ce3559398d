package com.brarotro.conversations.app.models.calls

/**
 * A call the agent placed.
 */
interface CMOutgoingCall : CMCall
