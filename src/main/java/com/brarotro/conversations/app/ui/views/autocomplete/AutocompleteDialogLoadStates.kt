/*
 * Turns Paging load states into the autocomplete dialog's UI. While append or refresh is loading,
 * the input's end icon becomes a tinted, animated progress spinner with no click action; otherwise
 * the swipe-refresh indicator stops and the icon is removed. When both refresh and append are
 * NotLoading, onLoadingFinished is called. Each state is then passed to handleLoadStateDisplay,
 * append before refresh.
 */
package com.brarotro.conversations.app.ui.views.autocomplete

import android.content.res.ColorStateList
import android.graphics.drawable.Animatable

import androidx.core.content.ContextCompat
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import com.google.android.material.textfield.TextInputLayout

import com.brarotro.conversations.app.R

internal class AutocompleteDialogLoadStates(private val dialog: AutocompleteDialog) :
    (CombinedLoadStates) -> Unit {

    override fun invoke(states: CombinedLoadStates) {
        dialog.run {
            when {
                states.append is LoadState.Loading || states.refresh is LoadState.Loading -> {
                    binding.textInputLayout.apply {
                        error = null
                        endIconMode = TextInputLayout.END_ICON_CUSTOM
                        endIconDrawable = circularProgressDrawable(context).apply {
                            // The drawable is started only if it implements Animatable; otherwise
                            // it shows as a still icon.
                            val animatable = this as? Animatable
                            animatable?.start()
                        }
                        endIconTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    context,
                                    R.color.colorPrimary
                                )
                            )
                        setEndIconOnClickListener(null)
                    }
                }
                else -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.textInputLayout.apply {
                        endIconMode = TextInputLayout.END_ICON_NONE
                        setEndIconOnClickListener(null)
                        error = null
                    }
                }
            }

            when {
                // An Error in either slot fails this check, so onLoadingFinished is skipped in
                // that case.
                states.refresh is LoadState.NotLoading && states.append is LoadState.NotLoading -> {
                    onLoadingFinished()
                }
            }

            handleLoadStateDisplay(states.append)
            handleLoadStateDisplay(states.refresh)
        }
    }
}
