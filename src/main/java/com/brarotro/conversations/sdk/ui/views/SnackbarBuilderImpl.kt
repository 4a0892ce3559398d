/*
 * Builds a Material Snackbar through a chainable builder. The Snackbar is created once, each
 * setter changes that same instance and returns the builder, and build hands the instance back.
 * The OK and Retry buttons also switch the Snackbar to an indefinite duration, so it stays on
 * screen until the user taps the button.
 */
package com.brarotro.conversations.sdk.ui.views

import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.brarotro.conversations.common.R

internal class SnackbarBuilderImpl(view: View, text: String, duration: Int) : SnackbarBuilder {

    /**
     * Created eagerly, so every builder call and build() act on this one Snackbar.
     */
    private val snackbar: Snackbar = Snackbar.make(view.context, view, text, duration)

    override fun setAction(
        actionText: String, onAction: () -> Unit
    ): SnackbarBuilder {
        snackbar.setAction(actionText) { onAction() }
        return this
    }

    override fun addOkButton(): SnackbarBuilder {
        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE)
        // Each setAction call replaces the previous action, so the last of setAction, addOkButton
        // and addRetryButton wins.
        snackbar.setAction(R.string.dialog_ok, ::dismissOnClick)
        return this
    }

    override fun addRetryButton(onRetry: () -> Unit): SnackbarBuilder {
        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE)
        // The clicked view passed to the listener is ignored; only onRetry runs.
        snackbar.setAction(R.string.retry) { runOnClick(onRetry, it) }
        return this
    }

    override fun setAnchor(view: View?): SnackbarBuilder {
        snackbar.setAnchorView(view)
        return this
    }

    override fun build(): Snackbar = snackbar

    override fun setSingleLine(singleLine: Boolean): SnackbarBuilder {
        // The safe call makes this a no-op when the text view is not found.
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            ?.apply { isSingleLine = singleLine }
        return this
    }

    private fun dismissOnClick(view: View) {
        snackbar.dismiss()
    }

    private fun runOnClick(onClick: () -> Unit, view: View) {
        onClick()
    }
}
