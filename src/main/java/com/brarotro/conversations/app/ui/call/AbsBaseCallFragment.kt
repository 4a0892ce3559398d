/*
 * Gives call fragments one CallViewModel scoped to the hosting activity's ViewModelStore, so
 * sibling fragments share it.
 */
package com.brarotro.conversations.app.ui.call

import androidx.fragment.app.createViewModelLazy
import unnamed.BaseFragment

internal abstract class AbsBaseCallFragment : BaseFragment() {
    private val viewModelLazy = createViewModelLazy(CallViewModel::class, { requireActivity().viewModelStore })
    val viewModel by viewModelLazy
}
