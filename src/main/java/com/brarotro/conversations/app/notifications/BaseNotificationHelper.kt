/*
 * Gives every notification helper one NotificationManager, looked up from the context at
 * construction, plus channel registration and version-aware PendingIntent flags. Subclasses
 * register their channels in their own init blocks, which run after this class's initializer, so
 * the manager is already set when they call createNotificationChannel.
 */
package com.brarotro.conversations.app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * What every notification helper shares: the system notification manager and the registering of
 * the helper's channels.
 */
abstract class BaseNotificationHelper(context: Context) {

    protected val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Registering a channel that already exists only updates its name and description; the
     * user's settings for it stay.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    protected fun createNotificationChannel(channel: NotificationChannel) {
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Flags for a pending intent whose extras are replaced on each post and which nobody may
     * change (immutability exists from API 23).
     */
    protected fun getUpdateCurrentImmutableFlags(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With FLAG_UPDATE_CURRENT, re-creating a matching pending intent replaces the extras
            // of the existing one instead of making a new one.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

    /**
     * Flags for a pending intent the system must be able to fill in, e.g. with a direct reply's
     * text (from API 31 such an intent has to be marked mutable).
     */
    protected fun getUpdateCurrentMutableFlags(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            // Below API 31 a pending intent without FLAG_IMMUTABLE is already mutable, so the
            // update flag alone behaves the same.
            PendingIntent.FLAG_UPDATE_CURRENT
        }
}
