package com.brarotro.conversations.app.models

import com.brarotro.conversations.sdk.ui.views.ErrorView

/**
 * This class uses to describe an error that should be shown.
 *
 * ```
 * val errorTitle: String?,
 * val errorMessage: String?,
 * val errorImage: Image,
 * val action: RedirectAction?,
 * ```
 */
data class ConversationsError(
    val errorTitle: String? = null,
    val errorMessage: String? = null,
    val errorImage: ErrorView.Image,
    val action: RedirectAction? = null
)
