/*
 * Parcelable holder for a direct reply's text and creation time, both optional.
 */
package com.brarotro.conversations.app.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DirectReply(
    val content: String? = null,
    val createdAt: Long? = null
) : Parcelable
