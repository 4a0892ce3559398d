package com.brarotro.conversations.app.ui.conversations.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.brarotro.conversations.app.ui.base.BaseFragment
import unnamed.LabelContent

/**
 * Unlike CreateConversationFragment this takes no navigation arguments and is not marked for Hilt
 * injection.
 */
class CreateEmailConversationFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply { setContent { LabelContent() } }
}
