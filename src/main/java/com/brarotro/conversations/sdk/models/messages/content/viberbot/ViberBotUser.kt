package com.brarotro.conversations.sdk.models.messages.content.viberbot

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The Viber user an event is about (who subscribed, unsubscribed or opened the conversation);
 * every field may be absent.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ViberBotUser(
    val id: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val language: String? = null,
    val country: String? = null,
    val apiVersion: String? = null,
) : SdkModel, Parcelable
