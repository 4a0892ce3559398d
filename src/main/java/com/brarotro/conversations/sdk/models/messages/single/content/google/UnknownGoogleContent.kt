/*
 * A Google content case with no fields and its type fixed to UNKNOWN, so instances carry no data.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.google

import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
class UnknownGoogleContent : GoogleContent(SingleSendMessageContentType.UNKNOWN)
