/*
 * Shows a fixed list of post images in a RecyclerView: the list is submitted in init, each row is
 * bound through SocialPostImageViewHolder, and a tap hands the caller every image URL together
 * with the tapped position.
 */
package com.brarotro.conversations.sdk.ui.chat.social.post

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.brarotro.conversations.sdk.models.social.SocialAttachment

internal class SocialPostImageAdapter(
    private val images: List<SocialAttachment.Image>,
    private val onClick: (Array<String>, Int) -> Unit,
) : ListAdapter<SocialAttachment.Image, SocialPostImageViewHolder>(SocialPostImageDiffCallback) {
    /**
     * Null URLs become empty strings, so the array keeps one slot per image and index i matches
     * list position i.
     */
    private val urls = Array(images.size) { images[it].url ?: "" }

    init {
        submitList(images)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SocialPostImageViewHolder {
        return SocialPostImageViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: SocialPostImageViewHolder,
        position: Int,
    ) {
        holder.bind(
            image = getItem(position),
            onClick = { onClick(urls, position) },
        )
    }
}
