/*
 * Circular avatar showing a name's initials on a colored background with a thin border. In init,
 * the colors come from the XML attributes, with CM_Sdk_Ui_Social_InitialsCircle as the default
 * style, into an InitialsCircleStyle that the setStyle extension applies. The setters can later
 * override each color. The Res variants resolve a color resource first and then set it the same
 * way.
 */
package com.brarotro.conversations.sdk.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.view.setPadding

import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.databinding.WidgetInitialsCircleBinding
import com.brarotro.conversations.sdk.ui.utils.getColorCompat
import com.brarotro.conversations.sdk.ui.utils.initials
import com.brarotro.conversations.sdk.ui.utils.px
import com.brarotro.conversations.sdk.ui.utils.pxPrecise
import com.brarotro.conversations.sdk.ui.utils.toColorStateList

internal class InitialsCircle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * RelativeLayout.
     */
    private val binding = WidgetInitialsCircleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val style = InitialsCircleStyle(
            context,
            attrs,
            defStyleAttr,
            R.style.CM_Sdk_Ui_Social_InitialsCircle
        )
        setStyle(style)
    }

    fun setBgColor(@ColorInt color: Int) {
        binding.imageView.setBackgroundColor(color)
    }

    fun setBgColorRes(@ColorRes color: Int) {
        setBgColor(context.getColorCompat(color))
    }

    /**
     * Stroke width and padding are fixed to the one-unit values from pxPrecise and px, so repeated
     * calls change only the color.
     */
    fun setBorderColor(@ColorInt color: Int) {
        binding.imageView.strokeColor = color.toColorStateList()
        binding.imageView.strokeWidth = 1.pxPrecise
        val padding = 1.px
        binding.imageView.setPadding(padding)
    }

    fun setBorderColorRes(@ColorRes color: Int) {
        setBorderColor(context.getColorCompat(color))
    }

    fun setName(name: String) {
        binding.initials.text = name.initials()
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.initials.setTextColor(color)
    }

    fun setTextColorRes(@ColorRes color: Int) {
        binding.initials.setTextColor(context.getColorCompat(color))
    }
}
