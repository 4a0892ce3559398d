package com.brarotro.conversations.sdk.ui.chat.input.macros.preview

import timber.log.Timber

internal class FormFieldTitleFetcher(
    val viewModel: MacroPreviewViewModel,
    val fieldId: String,
) {
    // Returns the field's title, or null when it could not be fetched.
    suspend fun invoke(): String? {
        // Any failure, including a missing field, is logged and turned into null, so one bad field
        // never aborts its caller.
        return runCatching {
            viewModel.formsManager.getField(fieldId).title
        }.onFailure { e ->
            Timber.tag("MacroPreviewViewModel")
            Timber.log(2, e, "Failed to fetch form field name for fieldId = $fieldId.")
        }.getOrNull()
    }
}
