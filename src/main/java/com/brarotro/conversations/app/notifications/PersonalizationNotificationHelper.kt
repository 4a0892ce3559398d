/*
 * Declares a single method that supplies a personalization notification to show.
 */
package com.brarotro.conversations.app.notifications

import android.app.Notification

interface PersonalizationNotificationHelper {

    fun personalizationNotification(): Notification
}
