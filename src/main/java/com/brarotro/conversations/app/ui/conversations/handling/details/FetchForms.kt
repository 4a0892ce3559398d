/*
 * Triggers a form download and returns whatever the download call yields.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

private suspend fun ConversationDetailsViewModel.fetchForms() = downloadForms.invoke()
