/*
 * Contract for persisted agent settings, a dialog flag and two counters read once, then reset.
 */
package com.brarotro.conversations.app.managers

interface GeneralPreferences {
    var webRtcPushSubscribedAgentId: String?
    var personalizedAgentId: String?
    var showTotpHelperDialog: Boolean
    fun getAndResetMarkAsReadCount(): Int
    fun getAndResetReplyCount(): Int
    fun increaseMarkAsReadCount()
    fun increaseReplyCount()
}
