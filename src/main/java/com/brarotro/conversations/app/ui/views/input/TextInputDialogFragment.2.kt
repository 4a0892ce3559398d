package com.brarotro.conversations.app.ui.views.input

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy

/**
 * The ViewModel is scoped to the activity's store, so the dialog and the fragment that opened it
 * share one instance to pass results.
 */
fun Fragment.textInputViewModel(): Lazy<TextInputViewModel> {
    return createViewModelLazy(
        TextInputViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )
}
