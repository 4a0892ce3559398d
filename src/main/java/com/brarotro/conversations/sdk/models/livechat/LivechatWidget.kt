package com.brarotro.conversations.sdk.models.livechat

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * This class represents an livechat widget entity.
 * It aggregates all required livechat widget information fot initial communication with backend.
 *
 * @param appName is an community name associated with a livechat widget.
 * @param appCode is an community code associated with a livechat widget.
 * @param active is indicates is widget active.
 * @param callsEnabled indicates is widget calls enabled.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class LivechatWidget(
    val appName: String? = null,
    val appCode: String? = null,
    val active: Boolean? = null,
    val callsEnabled: Boolean? = null,
) : SdkModel, Parcelable
