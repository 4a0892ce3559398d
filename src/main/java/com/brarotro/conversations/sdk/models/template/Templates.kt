/*
 * Holds one page of templates with its pagination data; both fields default to null, and the class
 * can be parceled and read or written by Moshi.
 */
package com.brarotro.conversations.sdk.models.template

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.Pagination
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Templates(
    val templates: List<Template>? = null,
    val pagination: Pagination? = null,
) : Parcelable, SdkModel
