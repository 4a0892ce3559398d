/*
 * Lets DiffUtil match two images by id, and treats a matched pair as unchanged only when equals on
 * the two whole images returns true.
 */
package com.brarotro.conversations.sdk.ui.chat.social.post

import androidx.recyclerview.widget.DiffUtil
import com.brarotro.conversations.sdk.models.social.SocialAttachment

internal object SocialPostImageDiffCallback :
    DiffUtil.ItemCallback<SocialAttachment.Image>() {
    override fun areItemsTheSame(
        oldItem: SocialAttachment.Image,
        newItem: SocialAttachment.Image,
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: SocialAttachment.Image,
        newItem: SocialAttachment.Image,
    ): Boolean {
        return oldItem == newItem
    }
}
