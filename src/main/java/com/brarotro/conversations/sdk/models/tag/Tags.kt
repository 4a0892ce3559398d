/*
 * One page of tags plus its Pagination, both optional and null by default, parcelable and mapped
 * to JSON through Moshi.
 */
package com.brarotro.conversations.sdk.models.tag

import com.brarotro.conversations.sdk.models.Pagination
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Tags(
    val tags: List<Tag>? = null,
    val pagination: Pagination? = null,
) : SdkModel
