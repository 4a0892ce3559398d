/*
 * Toggles the setup screen's progress bar from a single flag, passing startInitialCreation
 * straight to the visible helper.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import com.brarotro.conversations.app.databinding.FragmentConversationSetupBinding
import com.brarotro.conversations.sdk.ui.utils.visible

internal class ProgressVisibilityHandler(
    private val binding: FragmentConversationSetupBinding
) {
    fun update(startInitialCreation: Boolean) {
        binding.progressBar.visible(startInitialCreation)
    }
}
