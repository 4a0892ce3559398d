package com.brarotro.conversations.app.ui.conversations.handling.details

private suspend fun ConversationDetailsViewModel.updateFormField(value: Any?, fieldId: String) {
    // Only a blank String counts as clearing; null and other types go through the normal update.
    if (value is String && value.isBlank()) {
        // A blank value clears the field by deleting its stored disposition
        val dispositionId = conversationForm.value?.fieldValues?.get(fieldId)?.dispositionId
        // A field with no stored disposition has nothing to delete, so clearing it does nothing.
        if (dispositionId != null) {
            deleteDisposition(dispositionId)
        }
    } else {
        updateFormFieldWithResult(fieldId, value)
    }
}
