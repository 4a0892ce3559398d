package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Answer to a call transfer request: its status and, when it failed, the reason given.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class TransferCallResult(
    val status: TransferCallStatus? = null,
    val message: String? = null,
) : SdkModel
