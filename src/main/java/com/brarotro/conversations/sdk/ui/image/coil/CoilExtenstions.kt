/*
 * Extension functions let any ImageView start a Coil image load from a drawable resource, a
 * String, an HttpUrl, a Uri, a File, a Drawable, a Bitmap or any object, and cancel it again. Each
 * load overload builds an ImageRequest with the view's own context, sets the data and the view as
 * target, then runs the caller's builder block and enqueues the request on the given or
 * factory-made ImageLoader. The returned Disposable, or clear(), stops a pending load.
 */
package com.brarotro.conversations.sdk.ui.image.coil

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.util.CoilUtils
import java.io.File
import okhttp3.HttpUrl

/**
 * Disposes the request Coil has tied to this view, so a late result from an earlier load does not
 * land on it; call it before reusing the view for another image or for none.
 */
fun ImageView.clear() {
    CoilUtils.dispose(this)
}

/**
 * The default loader is made from the application context, while the request itself uses the
 * view's context.
 */
fun ImageView.load(
    @DrawableRes drawableResId: Int,
    imageLoader: ImageLoader = CoilImageLoaderFactory.imageLoader(context.applicationContext),
    builder: ImageRequest.Builder.() -> Unit = {}
): Disposable {
    val request = with(ImageRequest.Builder(context)) {
        data(drawableResId)
        target(this@load)
        // Runs after data and target are set, so anything the block sets wins; calling data()
        // inside it replaces the value passed in.
        builder.invoke(this)
        build()
    }
    // Enqueue starts the load without blocking and returns a handle that can cancel it.
    return imageLoader.enqueue(request)
}

/**
 * Takes data of any type; whether it can be loaded is left to the mappers and fetchers of the
 * chosen loader.
 */
fun ImageView.loadAny(
    data: Any?,
    imageLoader: ImageLoader = CoilImageLoaderFactory.imageLoader(context.applicationContext),
    builder: ImageRequest.Builder.() -> Unit = {}
): Disposable {
    val request = with(ImageRequest.Builder(context)) {
        data(data)
        target(this@loadAny)
        builder.invoke(this)
        build()
    }
    return imageLoader.enqueue(request)
}

/**
 * How a String is read, for example as a URL or as a path, is decided by the loader's mappers.
 */
fun ImageView.load(
    uri: String?,
    imageLoader: ImageLoader = CoilImageLoaderFactory.imageLoader(context.applicationContext),
    builder: ImageRequest.Builder.() -> Unit = {}
): Disposable {
    val request = with(ImageRequest.Builder(context)) {
        data(uri)
        target(this@load)
        builder.invoke(this)
        build()
    }
    return imageLoader.enqueue(request)
}

fun ImageView.load(
    url: HttpUrl?,
    imageLoader: ImageLoader = CoilImageLoaderFactory.imageLoader(context.applicationContext),
    builder: ImageRequest.Builder.() -> Unit = {}
): Disposable {
    val request = with(ImageRequest.Builder(context)) {
        data(url)
        target(this@load)
        builder.invoke(this)
        build()
    }
    return imageLoader.enqueue(request)
}

fun ImageView.load(
    uri: Uri?,
    imageLoader: ImageLoader = CoilImageLoaderFactory.imageLoader(context.applicationContext),
    builder: ImageRequest.Builder.() -> Unit = {}
): Disposable {
    val request = with(ImageRequest.Builder(context)) {
        data(uri)
        target(this@load)
        builder.invoke(this)
        build()
    }
    return imageLoader.enqueue(request)
}

fun ImageView.load(
    file: File?,
    imageLoader: ImageLoader = CoilImageLoaderFactory.imageLoader(context.applicationContext),
    builder: ImageRequest.Builder.() -> Unit = {}
): Disposable {
    val request = with(ImageRequest.Builder(context)) {
        data(file)
        target(this@load)
        builder.invoke(this)
        build()
    }
    return imageLoader.enqueue(request)
}

fun ImageView.load(
    drawable: Drawable?,
    imageLoader: ImageLoader = CoilImageLoaderFactory.imageLoader(context.applicationContext),
    builder: ImageRequest.Builder.() -> Unit = {}
): Disposable {
    val request = with(ImageRequest.Builder(context)) {
        data(drawable)
        target(this@load)
        builder.invoke(this)
        build()
    }
    return imageLoader.enqueue(request)
}

fun ImageView.load(
    bitmap: Bitmap?,
    imageLoader: ImageLoader = CoilImageLoaderFactory.imageLoader(context.applicationContext),
    builder: ImageRequest.Builder.() -> Unit = {}
): Disposable {
    val request = with(ImageRequest.Builder(context)) {
        data(bitmap)
        target(this@load)
        builder.invoke(this)
        build()
    }
    return imageLoader.enqueue(request)
}
