/*
 * Parcelable paging metadata where every field defaults to null, so any may be omitted.
 */
package com.brarotro.conversations.sdk.models

import kotlinx.parcelize.Parcelize

@Parcelize
data class Pagination(
    val totalItems: Long? = null,
    val limit: Long? = null,
    val orderBy: List<String>? = null,
    val page: Long? = null,
    val groupBy: String? = null
) : SdkModel
