/*
 * Builds one comma-separated label of form field titles from a dispositions JSON string. It starts
 * one FormFieldTitleFetcher per field id as a child of the given scope and awaits them all
 * together. Any failure comes back as null instead of being thrown.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.json.JSONObject
import timber.log.Timber

internal class FormFieldNamesFetcher(
    val scope: CoroutineScope,
    val dispositionsJson: String?,
    val viewModel: MacroPreviewViewModel,
) {
    // Fetches the titles of all fields referenced in the dispositions JSON in parallel
    // and joins the non-blank ones with ", "; null on any failure.
    suspend fun invoke(): String? {
        if (dispositionsJson == null) {
            return null
        }
        return runCatching {
            // A malformed string, a missing "dispositions" array, a non-object entry or a missing
            // "fieldId" throws here. runCatching catches it, so the whole result becomes null.
            val dispositions = JSONObject(dispositionsJson).getJSONArray("dispositions")
            val fieldIds = ArrayList<String>()
            for (i in 0 until dispositions.length()) {
                fieldIds.add(dispositions.getJSONObject(i).getString("fieldId"))
            }
            fieldIds
                .filter { it.isNotBlank() }
                .map { fieldId -> scope.async { FormFieldTitleFetcher(viewModel, fieldId).invoke() } }
                .awaitAll()
                .filter { !it.isNullOrBlank() }
                .joinToString(", ")
        }.onFailure { e ->
            Timber.tag("MacroPreviewViewModel")
            Timber.log(2, e, "Failed to fetch form field names.")
        }.getOrNull()
    }
}
