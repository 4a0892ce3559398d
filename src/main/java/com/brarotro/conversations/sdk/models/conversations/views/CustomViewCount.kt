package com.brarotro.conversations.sdk.models.conversations.views

import android.os.Parcelable

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Both fields default to null, so an empty JSON object yields a count with neither id nor number
 * set.
 */
@JsonClass(generateAdapter = true)
@Parcelize
public data class CustomViewCount(
    /** An identifier of this custom view. */
    public val customViewId: String? = null,

    /** Number of conversations in this custom view. */
    public val count: Int? = null,
) : SdkModel, Parcelable
