/*
 * Holds one inflated image row and fills it for a given image. Each bind clears whatever the
 * reused view showed, sets the tap callback, and then asks the shared ImageLoader to load the URL.
 * The same placeholder drawable is shown while the image loads and again if loading fails.
 */
package com.brarotro.conversations.sdk.ui.chat.social.post

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.sdk.models.social.SocialAttachment
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.databinding.RowSocialPostImageBinding
import com.brarotro.conversations.sdk.ui.image.ImageLoader
import com.brarotro.conversations.sdk.ui.image.coil.clear

internal class SocialPostImageViewHolder(
    val binding: RowSocialPostImageBinding,
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        RowSocialPostImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
    )

    fun bind(
        image: SocialAttachment.Image,
        onClick: () -> Unit,
    ) {
        // A missing URL is still passed to the loader as an empty string rather than skipping the
        // load.
        val imageUrl: String = image.url ?: ""

        // Clearing first keeps a recycled row from briefly showing the previous post's image.
        binding.postImage.clear()
        binding.postImage.setOnClickListener { onClick() }

        ImageLoader.instance().loadImage(
            view = binding.postImage,
            url = imageUrl,
            placeholder = R.drawable.cm_sdk_ui_ic_image_placeholder_24,
            onError = this::showPlaceholder,
        )
    }

    private fun showPlaceholder() {
        // Called by the loader's onError.
        binding.postImage.setImageResource(R.drawable.cm_sdk_ui_ic_image_placeholder_24)
    }
}
