/*
 * Describes one attachment file and its loading, error and discard flags, as an immutable value
 * that Android can parcel.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.attachment

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import java.io.File

import kotlinx.parcelize.Parcelize

/**
 * Only fileName is required, so a new state is not loading, not in error and not discardable.
 */
@Immutable
@Parcelize
data class AttachmentState(
    val fileName: String,
    val fileId: String? = null,
    val fileSize: Long = 0,
    val fileUrl: String = "",
    val file: File? = null,
    val isError: Boolean = false,
    val error: String = "",
    val isLoading: Boolean = false,
    val allowDiscard: Boolean = false,
    val contentType: String? = null
) : Parcelable
