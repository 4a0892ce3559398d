/*
 * An autocomplete field that filters at any text length, even empty: the threshold reads as 0,
 * changes to it are ignored, and enoughToFilter always returns true.
 */
package com.brarotro.conversations.app.ui.views.autocomplete

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.google.android.material.R

class NoThresholdAutocompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.autoCompleteTextViewStyle,
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    /**
     * Being final, subclasses cannot restore a threshold.
     */
    final override fun setThreshold(threshold: Int) {
        // We'll always filter
    }

    override fun getThreshold(): Int {
        return 0
    }

    override fun enoughToFilter(): Boolean {
        return true
    }
}
