/*
 * Loads an image from an HTTP(S) URL into an ImageView, with an optional placeholder given either
 * as a drawable resource or as a Drawable. Both public overloads go through one private method. It
 * parses the URL, gets the shared loader from CoilImageLoaderFactory and enqueues a request. The
 * request's listener turns Coil's lifecycle events into the caller's three callbacks. Loading is
 * asynchronous, and nothing is enqueued when the URL does not parse.
 */
package com.brarotro.conversations.sdk.ui.image.coil

import android.graphics.drawable.Drawable
import timber.log.Timber
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.brarotro.conversations.sdk.ui.image.ImageLoader
import okhttp3.HttpUrl.Companion.toHttpUrl

object CoilImageLoader : ImageLoader {

    private fun loadImageFromUrl(
        view: ImageView,
        url: String,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: () -> Unit,
        @DrawableRes placeholderRes: Int? = null,
        placeholderDrawable: Drawable? = null
    ) {
        // Blank or malformed URLs are silently ignored
        val httpUrl = runCatching { url.ifBlank { null }?.toHttpUrl() }.getOrNull()
        // When parsing fails, none of the callbacks run, so a caller waiting on onComplete or
        // onError never hears back.
        if (httpUrl != null) {
            val loader = CoilImageLoaderFactory.imageLoader(view.context.applicationContext)
            val request = ImageRequest.Builder(view.context)
                .data(httpUrl)
                .target(view)
                .apply {
                    // Each public overload sets only one of the two placeholder arguments, so only
                    // one of these calls applies to a given request.
                    placeholderRes?.let { placeholder(it) }
                    placeholderDrawable?.let { placeholder(it) } }
                .listener(object : ImageRequest.Listener {
                    // Cancellation is reported as completion, so onComplete covers both success
                    // and cancel, while failures go only to onError.
                    override fun onCancel(request: ImageRequest) {
                        onComplete()
                    }
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        Timber.tag("CoilChatImageLoader")
                        Timber.log(2, result.throwable, "Load image failed $url")
                        onError()
                    }
                    override fun onStart(request: ImageRequest) {
                        onStart()
                    }
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        onComplete()
                    }
                })
                .build()
            loader.enqueue(request)
        }
    }

    override fun loadImage(view: ImageView, url: String, @DrawableRes placeholder: Int?, onStart: () -> Unit, onComplete: () -> Unit, onError: () -> Unit) {
        loadImageFromUrl(view, url, onStart, onComplete, onError, placeholderRes = placeholder)
    }

    override fun loadImage(view: ImageView, url: String, placeholder: Drawable?, onStart: () -> Unit, onComplete: () -> Unit, onError: () -> Unit) {
        loadImageFromUrl(view, url, onStart, onComplete, onError, placeholderDrawable = placeholder)
    }
}
