/*
 * Carries optional sender and editorState strings, both null by default, that Moshi can serialize
 * and Android can parcel.
 */
package com.brarotro.conversations.sdk.models.template

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Metadata(
    val sender: String? = null,
    val editorState: String? = null,
) : SdkModel, Parcelable
