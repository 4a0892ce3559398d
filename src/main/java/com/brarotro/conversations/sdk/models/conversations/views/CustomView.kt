package com.brarotro.conversations.sdk.models.conversations.views

import android.os.Parcelable

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import java.time.OffsetDateTime

import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable with a null default, so any subset of fields, including an empty
 * object, deserializes without error.
 */
@JsonClass(generateAdapter = true)
@Parcelize
public data class CustomView(

    /** An identifier of this custom view. */
    public val id: String? = null,

    /** Custom view name */
    public val name: String? = null,

    /** Set to true if this is a "global" custom view */
    public val isGlobal: Boolean? = null,

    /** Filters applied to conversations returned within this custom view */
    public val filters: String? = null,

    /** Query filters applied to conversations returned within this custom view */
    public val queryFilters: QueryFilters? = null,

    /** Additional text description for the custom view */
    public val description: String? = null,

    /** Flag indicating if custom view is enabled */
    public val enabled: Boolean? = null,

    /** Column identifiers of the custom view */
    public val columns: List<String>? = null,

    /** Grouping options of the custom view */
    public val groupBy: CustomViewSort? = null,

    /** Sort options of the custom view */
    public val activeSort: CustomViewSort? = null,

    /** Update date time */
    public val updatedAt: OffsetDateTime? = null,

    /** Queues of the custom view */
    public val queues: List<String>? = null,
) : SdkModel, Parcelable
