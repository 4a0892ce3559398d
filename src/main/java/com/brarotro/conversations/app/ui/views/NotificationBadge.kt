/*
 * A badge that shows a notification count and hides both its count text and its background when
 * the count is zero. The count can come from a layout attribute at construction or be set later
 * through notificationCount, and the setter runs setCount before storing the value.
 */
package com.brarotro.conversations.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarotro.conversations.common.R
import com.brarotro.conversations.databinding.WidgetNotificationBadgeBinding
import com.brarotro.conversations.sdk.ui.utils.obtainStyledAttributes

class NotificationBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
  /**
   * Declared before the init block so the layout is inflated before the styled count reaches
   * setCount through the setter.
   */
  private val binding: WidgetNotificationBadgeBinding =
      WidgetNotificationBadgeBinding.inflate(LayoutInflater.from(context), this, true)

  var notificationCount = 0
    set(value) {
      setCount(value)
      field = value
    }

  init {
    attrs.obtainStyledAttributes(context, R.styleable.NotificationBadge) {
      // First attribute of the styleable: initial count
      notificationCount = it.getInt(0, 0)
    }
  }

  private fun setCount(count: Int) {
    if (count == 0) {
      binding.count.visibility = View.GONE
      binding.notificationBackground.visibility = View.GONE
    } else {
      binding.count.visibility = View.VISIBLE
      binding.notificationBackground.visibility = View.VISIBLE
      // Counts above nine are capped in the text, e.g. 12 shows "9+" and 5 shows "5".
      binding.count.text = if (count > 9) "9+" else "$count"
    }
  }
}
