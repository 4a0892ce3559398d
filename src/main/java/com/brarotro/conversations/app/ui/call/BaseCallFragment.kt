/*
 * Gives call fragments one CallViewModel scoped to the host activity, so they share call state.
 */
package com.brarotro.conversations.app.ui.call

import androidx.fragment.app.viewModels
import com.brarotro.conversations.app.ui.base.BaseFragment

abstract class BaseCallFragment : BaseFragment() {
    val viewModel: CallViewModel by viewModels(ownerProducer = { requireActivity() })
}
