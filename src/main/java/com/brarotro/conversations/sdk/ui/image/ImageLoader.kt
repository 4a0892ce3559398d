/*
 * Declares loading an image from a URL into an ImageView, with either a Drawable or a drawable
 * resource as placeholder and optional start, completion and error callbacks; instance() hands out
 * the Coil-backed implementation.
 */
package com.brarotro.conversations.sdk.ui.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.brarotro.conversations.sdk.ui.image.coil.CoilImageLoader

public interface ImageLoader {

    public companion object {
        /**
         * Returns the same CoilImageLoader object on every call.
         */
        public fun instance(): ImageLoader = CoilImageLoader
    }

    public fun loadImage(
        view: ImageView,
        url: String,
        placeholder: Drawable? = null,
        onStart: () -> Unit = {},
        onComplete: () -> Unit = {},
        onError: () -> Unit = {},
    )

    public fun loadImage(
        view: ImageView,
        url: String,
        @DrawableRes placeholder: Int? = null,
        onStart: () -> Unit = {},
        onComplete: () -> Unit = {},
        onError: () -> Unit = {},
    )
}
