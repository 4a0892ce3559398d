package com.brarotro.conversations.sdk.models.forms

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * ```
 * Represents a form field value, which contains various properties.
 * This class implements [SdkModel] and can be parcelized for Android.
 * ```
 */
@Parcelize
@JsonClass(generateAdapter = true)
public data class FormFieldValue(
    /** The specification of the field. */
    public val field: FormFieldSpecification? = null,
    /** A flag indicating if the field is required. */
    public val isRequired: Boolean? = null,
    /** The conditions attached to the field. */
    public val fieldConditions: List<FormCondition>? = null,
    /** Disposition id */
    public val dispositionId: String? = null,
    /** Disposition value */
    public val dispositionValue: String? = null,
) : SdkModel
