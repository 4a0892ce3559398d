/*
 * Pairs a conversation id and a form id with a list of FormDisposition entries, all nullable and
 * defaulting to null, for Moshi and Parcelable use.
 */
package com.brarotro.conversations.sdk.models.forms

import android.os.Parcelable

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class FormDispositions(
    val conversationId: String? = null,
    val formId: String? = null,
    val fields: List<FormDisposition>? = null,
) : SdkModel, Parcelable
