/*
 * Carries one change to a customer profile attribute, with its new and previous values; every
 * property is optional and defaults to null.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CustomerProfileAttributeUpdate(
    val name: String? = null,
    val category: CustomerAttributeCategory? = null,
    val value: String? = null,
    val oldValue: String? = null,
) : SdkModel
