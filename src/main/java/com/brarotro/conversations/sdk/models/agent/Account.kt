/*
 * Holds one agent account record, decoded from JSON through a Moshi-generated adapter and passed
 * between Android components as a Parcelable; every property is nullable and defaults to null, so
 * absent JSON keys simply stay null.
 */
package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
@JsonClass(generateAdapter = true)
data class Account(
    val id: Int? = null,
    val parentId: String? = null,
    val key: String? = null,
    val parentKey: String? = null,
    val name: String? = null,
    val dateCreated: String? = null,
    val additionalProperties: @RawValue Map<String, Any?>? = null,
    val timeZoneId: Int? = null,
    val currencyId: Int? = null,
    val companyId: Int? = null,
    val countryId: Int? = null,
    val countryCode: String? = null,
    val street: String? = null,
    val city: String? = null,
    val zipCode: String? = null,
    val defaultSender: String? = null,
    val autoFlagConversionTracking: Boolean? = null,
    val vatNumber: String? = null,
    val restrictedPayments: Boolean? = null,
    val logsExpirationDaysPeriod: Int? = null,
    val accountKey: String? = null
) : SdkModel
