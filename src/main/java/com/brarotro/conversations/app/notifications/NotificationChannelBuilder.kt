package com.brarotro.conversations.app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Builder for [NotificationChannel] instances.
 * <p>
 * Supply:
 * <ul>
 * <li>The [channelId] - must be unique within its package
 * <li>The [channelName] - what the user sees in the notification settings
 * <li>The [channelDesc] - what the user sees in the notification settings
 * <li>The [importance] - how visible this notification type is in the UI
 * <li>The [lockScreenVisibility], [showBadge] and sound options
 * </ul>
 */

@RequiresApi(Build.VERSION_CODES.N)
class NotificationChannelBuilder {

    private var channelId: String? = null
    private var channelName: String? = null
    private var channelDesc: String? = null
    /**
     * If importance() is never called, the channel is created with default importance.
     */
    private var importance: Int = NotificationManager.IMPORTANCE_DEFAULT
    private var lockScreenVisibility: Int? = null
    /**
     * The badge is off unless showBadge(true) is called.
     */
    private var showBadge = false
    private var disableSound = false
    private var customSoundUri: Uri? = null

    /**
     * Creates a [NotificationChannel] from the configured values.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun build(): NotificationChannel {
        // build() needs API O even though the class itself is marked for N.
        val notificationChannel = NotificationChannel(
            channelId,
            channelName, importance,
        )
        notificationChannel.description = channelDesc

        // The lock screen visibility is left at the channel's default unless one was set.
        lockScreenVisibility?.let { notificationChannel.lockscreenVisibility = it }
        notificationChannel.setShowBadge(showBadge)
        // Disabling sound takes precedence, so any custom sound URI is ignored.
        if (disableSound) {
            notificationChannel.setSound(null, null)
        } else {
            // With no custom URI, the channel's default sound is kept.
            customSoundUri?.let {
                val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                    .build()
                notificationChannel.setSound(it, audioAttributes)
            }
        }
        return notificationChannel
    }

    /**
     * Each setter returns this builder so calls can be chained.
     */
    fun channelId(channelId: String) = apply {
        this.channelId = channelId
    }

    fun channelName(channelName: String) = apply {
        this.channelName = channelName
    }

    fun channelDesc(channelDesc: String) = apply {
        this.channelDesc = channelDesc
    }

    fun importance(importance: Int) = apply {
        this.importance = importance
    }

    fun lockScreenVisibility(lockScreenVisibility: Int?) = apply {
        this.lockScreenVisibility = lockScreenVisibility
    }

    fun showBadge(showBadge: Boolean) = apply {
        this.showBadge = showBadge
    }

    fun disableSound(disableSound: Boolean) = apply {
        this.disableSound = disableSound
    }

    fun customSoundUri(customSoundUri: Uri?) = apply {
        this.customSoundUri = customSoundUri
    }
}
