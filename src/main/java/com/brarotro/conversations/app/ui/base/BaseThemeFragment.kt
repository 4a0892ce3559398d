package com.brarotro.conversations.app.ui.base

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.annotation.StyleRes

/**
 * A fragment displayed with a specific theme applied.
 *
 * @param themeRes The style resource of the theme to apply.
 */
abstract class BaseThemeFragment(
    @StyleRes private val themeRes: Int,
) : BaseFragment() {
    /**
     * The inflater is cloned with the theme wrapper, so views inflated by this fragment take
     * themeRes and the activity theme is left untouched.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(ContextThemeWrapper(requireContext(), themeRes))
    }
}
