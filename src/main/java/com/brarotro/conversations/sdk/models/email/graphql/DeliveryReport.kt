/*
 * Carries one delivery outcome: two integer codes, seen and delivered times and a destination,
 * each defaulting to null, so partial data still builds an instance.
 */
package com.brarotro.conversations.sdk.models.email.graphql

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DeliveryReport(
    val statusReason: Int? = null,
    val errorCode: Int? = null,
    val seenAt: OffsetDateTime? = null,
    val deliveredAt: OffsetDateTime? = null,
    val destination: String? = null,
): SdkModel
