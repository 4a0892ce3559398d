/*
 * The main conversations toolbar shows a title and tints the agent status drawable to match an
 * AgentStatus. It forwards clicks on the profile, search and hamburger buttons to callbacks
 * supplied by the host. Tooltips are set once, when the toolbar is built. The profile and search
 * listeners are removed on detach, so the host must set them again if the view is attached again.
 */
package com.brarotro.conversations.app.ui.views.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.TooltipCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarotro.conversations.app.databinding.WidgetConversationsToolbarBinding
import com.brarotro.conversations.app.utils.toColor
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import com.brarotro.conversations.sdk.ui.utils.getColorCompat

class ConversationsToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * attachToRoot is true, so the inflated layout becomes the children of this ConstraintLayout.
     */
    private val binding = WidgetConversationsToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        TooltipCompat.setTooltipText(binding.agentProfile, context.getText(R.string.agent_profile))
        TooltipCompat.setTooltipText(binding.search, context.getText(R.string.search))
    }

    /**
     * Only the profile and search listeners are removed here. The hamburger listener stays in
     * place.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.agentProfile.setOnClickListener(null)
        binding.search.setOnClickListener(null)
    }

    fun setTitle(title: String) {
        binding.toolbarTitle.text = title
    }

    fun setAgentStatus(status: AgentStatus) {
        // The status is mapped to a color resource by toColor, resolved to a color, and applied as
        // a tint on the existing drawable.
        binding.agentStatus.drawable.setTint(context.getColorCompat(status.toColor()))
    }

    fun setOnAgentStatusClick(onClick: () -> Unit) {
        binding.agentProfile.setOnClickListener { onClick() }
    }

    fun setOnSearchClick(onClick: () -> Unit) {
        binding.search.setOnClickListener { onClick() }
    }

    fun setOnHamburgerClick(onClick: () -> Unit) {
        binding.hamburger.setOnClickListener { onClick() }
    }
}
