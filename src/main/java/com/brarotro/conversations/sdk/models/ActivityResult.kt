/*
 * Parcelable pair of an activity result code and optional Intent.
 */
package com.brarotro.conversations.sdk.models

import android.content.Intent
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityResult(
    val resultCode: Int,
    val intent: Intent? = null
) : SdkModel
