/*
 * Adapts the fragment's renderState method into a suspend function value by delegating to a bound
 * reference.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

internal class RenderStateReference(
    private val fragment: MacrosDialogFragment,
) : suspend (MacrosViewState) -> Unit by fragment::renderState
