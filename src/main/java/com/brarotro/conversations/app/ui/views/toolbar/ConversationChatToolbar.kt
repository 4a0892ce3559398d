/*
 * Provides a chat screen's top bar with a back arrow, a title, a call icon, a conversation status
 * icon and an edit button. The back arrow navigates up by default until a caller replaces its
 * listener, and the other buttons act only once their setters are called. Titles can be ellipsized
 * in the middle after layout, and the listeners are dropped when the view leaves the window.
 */
package com.brarotro.conversations.app.ui.views.toolbar

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.TooltipCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import com.brarotro.conversations.app.databinding.WidgetConversationChatToolbarBinding
import com.brarotro.conversations.app.utils.applyAlpha
import com.brarotro.conversations.app.utils.enableRippleImageView
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.ui.utils.show

class ConversationChatToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: WidgetConversationChatToolbarBinding = WidgetConversationChatToolbarBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {
        TooltipCompat.setTooltipText(binding.conversationStatusIcon, context.getText(R.string.conversation_status))
        // This is the default back behaviour; findNavController looks for a NavController on this
        // view or its ancestors and throws if none is set.
        binding.backArrow.setOnClickListener(::navigateUpOnClick)
    }

    private fun navigateUpOnClick(view: View) {
        Navigation.findNavController(this).navigateUp()
    }

    fun setTitle(title: String, ellipsize: TextUtils.TruncateAt = TextUtils.TruncateAt.END) {
        when (ellipsize) {
            // Middle ellipsis needs the title's measured width, so the work is posted to run after
            // the pending layout instead of while the width may still be zero; other modes just
            // set the text and leave truncation to the view's own settings.
            TextUtils.TruncateAt.MIDDLE -> binding.toolbarTitle.post { postTitle(title) }
            else -> binding.toolbarTitle.setText(title)
        }
    }

    private fun postTitle(title: String) {
        val editable = SpannableStringBuilder()
        // ellipsize removes characters from the middle and inserts an ellipsis until the text fits
        // the width in pixels under the view's paint; a title that already fits comes back
        // unchanged.
        editable.append(
            TextUtils.ellipsize(
                title,
                binding.toolbarTitle.paint,
                binding.toolbarTitle.width.toFloat(),
                TextUtils.TruncateAt.MIDDLE
            )
        )
        binding.toolbarTitle.text = editable
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onDetachedFromWindow() {
        // Clearing listeners drops references to callers' handlers, so after reattaching they must
        // be set again, including the default back navigation.
        super.onDetachedFromWindow()
        binding.conversationStatusIcon.setOnClickListener(null)
        binding.callIcon.setOnClickListener(null)
        binding.backArrow.setOnClickListener(null)
        binding.conversationEditButton.setOnTouchListener(null)
    }

    fun showCallButton(show: Boolean) {
        binding.callIcon.show(show)
    }

    // region Public api
    fun setOnCallClick(listener: OnClickListener) {
        binding.callIcon.setOnClickListener(listener)
    }

    fun setOnStatusClick(listener: OnClickListener) {
        binding.conversationStatusIcon.setOnClickListener(listener)
    }

    fun setOnNavigateBackListener(listener: OnClickListener) {
        // Replaces the default navigate-up listener set in init.
        binding.backArrow.setOnClickListener(listener)
    }

    fun setOnContextMenuItemClick(listener: OnClickListener) {
        binding.conversationEditButton.setOnClickListener(listener)
    }

    fun setConversationStatus(status: ConversationStatus) {
        binding.conversationStatusIcon.setConversationStatus(status)
    }

    fun setEnableCallButton(isEnabled: Boolean) {
        binding.callIcon.isEnabled = isEnabled
        binding.callIcon.enableRippleImageView(isEnabled)
        binding.callIcon.applyAlpha(isEnabled)
    }

    /**
     * Unlike the call button, this gets no ripple change; only the enabled state and alpha follow
     * the flag.
     */
    fun setEnableStatusButton(isEnabled: Boolean) {
        binding.conversationStatusIcon.isEnabled = isEnabled
        binding.conversationStatusIcon.applyAlpha(isEnabled)
    }
    // endregion
}
