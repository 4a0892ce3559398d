/*
 * Fragment base that lazily creates its view model of the given class from vmStore. Subclasses can
 * override vmStore to share a store with another owner.
 */
package com.brarotro.conversations.app.ui.base

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

abstract class BaseVMFragment<VM : ViewModel>(
    vmCLass: KClass<VM>,
) : BaseFragment() {
    open val vmStore: ViewModelStore
        get() = viewModelStore

    val viewModel: VM by createViewModelLazy(vmCLass, { vmStore })
}
