/*
 * Marks a call the agent placed through the Conversations application.
 */
package com.brarotro.conversations.app.models.calls

interface CMOutgoingAppCall : CMAppCall, CMOutgoingCall
