package com.brarotro.conversations.app.notifications

import android.app.Notification

/**
 * Builds the notifications that stand for a call while it runs, and tells whether the user lets
 * call notifications through.
 */
interface CallNotificationHelper {

    /** False when the app's notifications, or the calls channel, are switched off. */
    fun callsNotificationsEnabled(): Boolean

    /** A ringing call from [peer], with accept and decline actions, shown full screen. */
    fun incomingCallNotification(peer: String): Notification

    /** A call to [peer] that is being set up, with a hang-up action. */
    fun outgoingCallNotification(peer: String): Notification

    /** A running call with [peer], with a hang-up action. */
    fun activeCallNotification(peer: String): Notification
}
