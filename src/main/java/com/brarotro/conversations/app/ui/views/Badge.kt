/*
 * Shows a count as a pill-shaped badge: it is hidden when the count is zero or less and reads
 * "99+" above 99. Setting notificationCount updates the text and visibility. The rounded
 * background is built during drawing, and it is rebuilt only when the view height differs from the
 * height used last time.
 */
package com.brarotro.conversations.app.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.brarotro.conversations.app.R
import com.brarotro.conversations.sdk.ui.utils.getColorCompat
import com.brarotro.conversations.sdk.ui.utils.px

class Badge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        setTextColor(context.getColorCompat(R.color.colorOnError))
        setPadding(4.px, 0, 4.px, 0)
        gravity = Gravity.CENTER
    }

    var notificationCount = 0
        set(value) {
            setCount(value)
            field = value
        }

    /**
     * Starts at 0, so the first draw with a nonzero height builds the background; while the height
     * stays 0 no background is built.
     */
    private var cachedHeight: Int = 0

    private fun setCount(c: Int) {
        visibility = if (c > 0) View.VISIBLE else View.GONE
        text = if (c > 0) {
            // Example: 150 shows "99+", 7 shows "7".
            if (c > 99) "99+" else "$c"
        } else {
            ""
        }
    }

    private fun setCurvedSidesBackground(height: Int) {
        // Only a change in height triggers a rebuild; a change in width alone keeps the existing
        // drawable.
        if (height != cachedHeight) {
            val drawable: ShapeDrawable =
                ShapeDrawable(CurvedSidesShape())
            drawable.intrinsicWidth = maxOf(width, height)
            drawable.intrinsicHeight = height
            drawable.paint.color = context.getColorCompat(R.color.colorError)

            background = drawable

            cachedHeight = height
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The background is set before the text is drawn, so the pill sits behind the text.
        setCurvedSidesBackground(height)
        super.onDraw(canvas)
    }

    inner class CurvedSidesShape : RectShape() {
        override fun draw(canvas: Canvas, paint: Paint) {
            val path = Path()
            // Uses the rect height as both corner radii, so the ends come out rounded rather than
            // square.
            path.addRoundRect(rect(), rect().height(), rect().height(), Path.Direction.CW)
            canvas.drawPath(path, paint)
        }
    }
}
