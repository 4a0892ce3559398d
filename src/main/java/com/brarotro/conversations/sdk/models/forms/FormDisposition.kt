/*
 * Carries three optional strings, each defaulting to null, which Moshi serialises through a
 * generated adapter and Android passes as a Parcelable.
 */
package com.brarotro.conversations.sdk.models.forms

import android.os.Parcelable

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class FormDisposition(
    val fieldId: String? = null,
    val dispositionValue: String? = null,
    val dispositionId: String? = null,
) : SdkModel, Parcelable
