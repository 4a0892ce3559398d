/*
 * Shows one social post inside a ConstraintLayout. The style read from the XML attributes is
 * applied once at construction, and then showPost fills in the author, timestamp, message with
 * highlighted mentions and links, comment count, channel button and image list. The message is set
 * on both the collapsed and expanded text views, so expandPost only swaps which group is visible
 * and rotates the expand button. The link buttons open the post URL with a VIEW intent and show a
 * toast when no app can handle it. Google Play posts skip the toggle and show the expanded link
 * button directly.
 */
package com.brarotro.conversations.sdk.ui.chat.social.post

import android.animation.LayoutTransition
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.readableName
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.social.SocialAttachment
import com.brarotro.conversations.sdk.models.social.SocialPost
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.highlightMentions
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.linkify
import com.brarotro.conversations.sdk.ui.chat.social.paging.mentions
import com.brarotro.conversations.sdk.ui.databinding.WidgetSocialPostViewBinding
import com.brarotro.conversations.sdk.ui.style.setTextStyle
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.utils.toColorStateList
import com.brarotro.conversations.sdk.ui.utils.visible
import com.brarotro.conversations.sdk.ui.views.setStyle
import com.brarotro.conversations.sdk.utils.DateTimeFormats

class SocialPostView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributes, defStyle, defStyleRes) {

    /**
     * Declared before the init block on purpose: Kotlin runs property initializers and init blocks
     * in declaration order, so style and binding must exist before applyViewStyle reads them.
     */
    private val style = SocialPostViewStyle(context, attributes)
    private val binding = WidgetSocialPostViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // CHANGING transitions animate this layout's size changes when expandPost swaps the
        // collapsed and expanded groups.
        layoutTransition = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }

        applyViewStyle()
    }

    private fun applyViewStyle() = with(binding) {
        root.setBackgroundColor(style.backgroundColor)
        authorInitials.setStyle(style.initialsCircleStyle)
        // The same external-link colour tints the collapsed image button and the icon of the
        // expanded button.
        postButtonCollapsed.imageTintList = style.externalLinkIconColor.toColorStateList()
        postButtonExpanded.iconTint = style.externalLinkIconColor.toColorStateList()
        authorName.setTextStyle(style.authorTextStyle)
        postMessageCollapsed.setTextStyle(style.messageTextStyle)
        postMessageExpanded.setTextStyle(style.messageTextStyle)
        timestamp.setTextStyle(style.timestampTextStyle)
        commentsCount.setTextStyle(style.commentsCountTextStyle)
        postButtonExpanded.setTextStyle(style.channelNameTextStyle)
    }

    fun showPost(
        post: SocialPost,
        onImageClick: (images: Array<String>, selectedPosition: Int) -> Unit,
    ) {
        visible()

        // A null creator is passed on as an empty name.
        binding.authorInitials.setName(post.createdBy ?: "")
        // Only the text before the first colon is shown, for example "user:42" becomes "user". A
        // null creator leaves the text null.
        binding.authorName.text = post.createdBy?.split(":")?.firstOrNull()
        binding.timestamp.text = post.created?.format(DateTimeFormats.SOCIAL_DATE_TIME.formatter)
        // One spanned message is shared by both text views, so toggling never needs to bind the
        // text again.
        val message = post.message
            ?.highlightMentions(post.attachments.mentions, style.messageMentionTextStyle)
        binding.postMessageCollapsed.text = message
        binding.postMessageExpanded.text = message
        binding.postMessageCollapsed.linkify(style.messageTextStyle.color)
        binding.postMessageExpanded.linkify(style.messageTextStyle.color)
        // A missing count is shown as 0.
        binding.commentsCount.text = context.getString(R.string.comments, post.commentsCount ?: 0)
        binding.postButtonExpanded.text = post.channel.readableName(context)
        // Tapping does nothing when the post has no link.
        binding.postButtonExpanded.setOnClickListener { post.link?.let { url -> openLink(url) } }
        binding.postButtonCollapsed.setOnClickListener { post.link?.let { url -> openLink(url) } }

        if (post.channel == MessageChannel.GOOGLE_PLAY) {
            binding.expandButton.hide()
            binding.postMessageCollapsed.hide()
            binding.postButtonExpanded.show()
            binding.postButtonCollapsed.hide()
        } else {
            // Tapping anywhere on the post toggles it, just like the expand button.
            binding.root.setOnClickListener { expandPost() }
            binding.expandButton.setOnClickListener { expandPost() }
        }

        // Keeps only image attachments with a non-empty URL. If the attachment list is null, the
        // result is null.
        val imageAttachments = post.attachments
            ?.filterIsInstance<SocialAttachment.Image>()
            ?.filter { !it.url.isNullOrEmpty() }

        // The adapter is replaced only when the attachment list exists; an empty filtered list
        // still installs an empty adapter.
        if (imageAttachments != null) {
            val adapter = SocialPostImageAdapter(imageAttachments, onImageClick)
            binding.postImages.adapter = adapter
        }
    }

    // Toggles between the collapsed and expanded post content.
    private fun expandPost() = with(binding) {
        // The current state is read from the view's visibility instead of a field, so it always
        // matches what is on screen.
        val isExpanded = postContentExpanded.visibility == View.VISIBLE

        collapsedGroup.show(isExpanded)
        expandedGroup.show(!isExpanded)

        // The button turns to 90 degrees when expanding and back to 0 when collapsing, over 200
        // ms.
        val targetRotation = if (isExpanded) 0f else 90f
        expandButton.animate()
            .rotation(targetRotation)
            .setDuration(200)
            .setInterpolator(LinearInterpolator())
            .start()
    }

    private fun openLink(url: String) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            ContextCompat.startActivity(context, intent, Bundle.EMPTY)
        } catch (e: ActivityNotFoundException) {
            // Uses the application context for the toast, which does not depend on this view's own
            // context.
            Toast.makeText(context.applicationContext, R.string.unable_to_open_browser, Toast.LENGTH_SHORT).show()
        }
    }
}
