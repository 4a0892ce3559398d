package com.brarotro.conversations.app.ui.base

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import unnamed.BaseFragment
import kotlin.reflect.KClass

/**
 * An abstract Base Fragment class to automate view model
 * instantiation.
 */
abstract class AbsVMBaseFragment<VM : ViewModel>(
        vmCLass: KClass<VM>
) : BaseFragment() {

    /**
     * Created lazily on first access and scoped to this fragment's own store, not the activity's.
     */
    val viewModel: VM by createViewModelLazy(vmCLass, { viewModelStore })
}
