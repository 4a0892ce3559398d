/*
 * Fluent builder for a Material Snackbar. Each configuring method returns a SnackbarBuilder, so
 * calls chain until build produces the Snackbar.
 */
package com.brarotro.conversations.sdk.ui.views

import android.view.View
import com.google.android.material.snackbar.Snackbar

interface SnackbarBuilder {
    fun setAnchor(anchor: View?): SnackbarBuilder

    fun setSingleLine(isSingleLine: Boolean): SnackbarBuilder

    fun setAction(actionText: String, onAction: () -> Unit): SnackbarBuilder

    fun addRetryButton(onRetry: () -> Unit): SnackbarBuilder

    fun addOkButton(): SnackbarBuilder

    fun build(): Snackbar

    companion object {
        /**
         * Entry point for callers; the returned builder is a SnackbarBuilderImpl for the given
         * view, text and duration.
         */
        fun builder(view: View, text: String, duration: Int): SnackbarBuilder = SnackbarBuilderImpl(view, text, duration)
    }
}
