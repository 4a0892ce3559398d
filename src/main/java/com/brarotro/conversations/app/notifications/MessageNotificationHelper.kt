/*
 * Declares how message notifications are posted from NotificationData and removed, for one
 * conversation or all.
 */
package com.brarotro.conversations.app.notifications

import com.brarotro.conversations.app.models.NotificationData

/**
 * Shows and removes the notifications of conversation messages, one per conversation.
 */
interface MessageNotificationHelper {
    fun showNotification(data: NotificationData)

    fun cancelNotification(conversationId: String)

    fun cancelNotifications()
}
