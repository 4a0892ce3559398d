package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One attribute of a customer profile as the agent sees and edits it: its value, how it is typed
 * and whether it may be changed. previousValue keeps the value before the agent's last edit.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CustomerProfileAttribute(
    val name: String? = null,
    val category: CustomerAttributeCategory? = null,
    val type: CustomerAttributeType? = null,
    val group: CustomerAttributeGroup? = null,
    val dataType: CustomerAttributeDataType? = null,
    val value: String? = null,
    val previousValue: String? = null,
    val isEditable: Boolean? = null,
    val isReadOnly: Boolean? = null,
    val maxLength: Int? = null,
) : SdkModel
