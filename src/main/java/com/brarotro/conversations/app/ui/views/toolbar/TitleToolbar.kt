/*
 * An app bar that wraps a MaterialToolbar and sets it up from the TitleToolbar XML attributes: the
 * title, the navigation icon and an optional menu. The navigation button always navigates up
 * through the NavController found from this view. Public methods let code change the title,
 * replace the menu, handle item clicks, and enable or disable every menu item at once.
 */
package com.brarotro.conversations.app.ui.views.toolbar

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.annotation.MenuRes
import androidx.navigation.Navigation
import com.google.android.material.appbar.AppBarLayout
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.databinding.WidgetTitleBackToolbarBinding
import com.brarotro.conversations.sdk.ui.utils.obtainStyledAttributes

class TitleToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetTitleBackToolbarBinding.inflate(LayoutInflater.from(context), this)

    init {
        attrs.obtainStyledAttributes(context, R.styleable.TitleToolbar) { a ->
            initView(a)
        }
    }

    private fun initView(attrs: TypedArray) {
        binding.materialToolbar.setNavigationOnClickListener {
            Navigation.findNavController(this@TitleToolbar).navigateUp()
        }
        // If the title attribute is missing, the title falls back to an empty string.
        binding.materialToolbar.title = attrs.getText(R.styleable.TitleToolbar_titleText) ?: ""
        // 1 = back arrow, 2 = close icon, anything else = no navigation icon
        when (attrs.getInt(R.styleable.TitleToolbar_navIcon, 0)) {
            1 -> com.brarotro.conversations.common.R.drawable.cm_ic_back_arrow
            2 -> com.brarotro.conversations.common.R.drawable.cm_ic_close
            else -> null
        }?.let { drawable ->
            binding.materialToolbar.setNavigationIcon(drawable)
        }
        // A resource id of 0 means no menu was given, so takeIf skips inflation.
        attrs.getResourceId(R.styleable.TitleToolbar_menu, 0)
            .takeIf { it > 0 }
            ?.let { menu -> setMenu(menu) }
    }

    fun setTitle(title: String) {
        binding.materialToolbar.title = title
    }

    fun setMenu(@MenuRes menu: Int) {
        // Clears the current items before inflating, so calling this again replaces the menu
        // instead of adding to it.
        binding.materialToolbar.menu
            .also { toolbarMenu -> toolbarMenu.clear() }
            .also { binding.materialToolbar.inflateMenu(menu) }
    }

    fun setOnMenuItemClickListener(onClick: (MenuItem) -> Boolean) {
        binding.materialToolbar.setOnMenuItemClickListener { onClick(it) }
    }

    /**
     * Applies only to the items present now. Items inflated by a later setMenu keep the state they
     * are inflated with, so call this again after setMenu.
     */
    fun setMenuEnabled(isEnabled: Boolean) {
        binding.materialToolbar.menu.let {
            for (index in 0 until it.size()) {
                it.getItem(index).isEnabled = isEnabled
            }
        }
    }
}
