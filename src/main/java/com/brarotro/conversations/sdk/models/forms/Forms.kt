/*
 * Holds one page of Form items plus its Pagination; both default to null, and FormsJsonAdapter
 * handles the JSON.
 */
package com.brarotro.conversations.sdk.models.forms

import com.brarotro.conversations.sdk.models.Pagination
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Forms(
    val items: List<Form>? = null,
    val pagination: Pagination? = null,
) : SdkModel
