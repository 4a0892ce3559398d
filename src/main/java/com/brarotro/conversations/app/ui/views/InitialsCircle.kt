/*
 * A view that inflates a circle with a text label, tints the circle from a color resource and
 * fills the label with uppercase initials taken from a name. The binding is inflated while the
 * view is built, so setColor and setName can be called in any order right after construction.
 */
package com.brarotro.conversations.app.ui.views

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.core.graphics.drawable.DrawableCompat
import com.brarotro.conversations.databinding.WidgetInitialsCircleBinding
import com.brarotro.conversations.sdk.ui.utils.getColorCompat
import java.util.Locale

class InitialsCircle : RelativeLayout {
    private val binding: WidgetInitialsCircleBinding =
        WidgetInitialsCircleBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    fun setColor(@ColorRes color: Int) {
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views that share the same background drawable.
        val drawable = binding.circle.background.mutate()
        DrawableCompat.setTint(drawable, context.getColorCompat(color))
    }

    /**
     * Splitting on single spaces keeps empty words, e.g. "ada lovelace king" gives "AL" but "ada
     * lovelace" gives "A", and an empty name gives an empty label.
     */
    fun setName(name: String) {
        // First letters of at most the first two words
        val initials = name.split(" ")
            .take(2)
            .map { it.firstOrNull()?.toString() ?: "" }
            .joinToString("")
            .uppercase(Locale.getDefault())

        binding.initials.text = initials
    }
}
