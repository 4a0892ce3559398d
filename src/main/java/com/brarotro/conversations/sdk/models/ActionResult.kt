/*
 * Parcelable result with an optional status code and message.
 */
package com.brarotro.conversations.sdk.models

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionResult(
    val statusCode: StatusCode? = null,
    val message: String? = null
) : SdkModel
