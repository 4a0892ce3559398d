/*
 * Holds four optional values, each defaulting to null, which Moshi reads and writes as a JSON
 * object.
 */
package com.brarotro.conversations.sdk.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Paging(

    val totalItems: Int? = null,

    val limit: Int? = null,

    val orderBy: String? = null,

    val page: Int? = null,

)
