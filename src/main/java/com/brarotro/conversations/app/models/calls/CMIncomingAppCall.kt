/*
 * Marks an incoming application call without adding any members.
 */
package com.brarotro.conversations.app.models.calls

interface CMIncomingAppCall: CMIncomingCall
