package com.brarotro.conversations.app.ui.conversations.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import unnamed.LabelContent

/**
 * Hilt injects this fragment through the generated Hilt_CreateConversationFragment base, so the
 * annotation and that superclass must change together.
 */
@AndroidEntryPoint
class CreateConversationFragment : Hilt_CreateConversationFragment() {
    /**
     * Read lazily from the fragment's arguments Bundle, so it must not be touched before the
     * fragment has arguments.
     */
    val args by navArgs<CreateConversationFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply { setContent { LabelContent() } }
}
