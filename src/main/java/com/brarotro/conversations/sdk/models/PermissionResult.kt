/*
 * Parcelable pairing of a permission string with whether it was granted.
 */
package com.brarotro.conversations.sdk.models

import kotlinx.parcelize.Parcelize

@Parcelize
data class PermissionResult(
    val permission: String,
    val granted: Boolean,
) : SdkModel
