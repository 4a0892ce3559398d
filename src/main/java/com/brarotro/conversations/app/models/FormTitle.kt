/*
 * Optional id and title pair that Android can parcel between components.
 */
package com.brarotro.conversations.app.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FormTitle(
    val id: String? = null,
    val title: String? = null,
) : Parcelable
