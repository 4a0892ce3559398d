/*
 * Lazily builds a single Coil ImageLoader and keeps it for every later request. The first call
 * fixes its setup: a memory cache of a quarter of available memory, a disk cache under the app
 * cache directory, crossfade, animated-image decoding, and an OkHttp client that marks network
 * responses cacheable.
 */
package com.brarotro.conversations.sdk.ui.image.coil

import android.content.Context
import android.os.Build
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

internal object CoilImageLoaderFactory {

    private const val imageCacheFile = "image_cache"

    private var imageLoader: ImageLoader? = null

    // Reuses the cached loader, creating and caching a new one on first use
    internal fun imageLoader(context: Context): ImageLoader = imageLoader ?: context.run {
        ImageLoader.Builder(this)
            .memoryCache { createMemoryCache(this) }
            .diskCache(
                DiskCache.Builder()
                    .directory(cacheDir.resolve(imageCacheFile))
                    .build()
            )
            .crossfade(true)
            .okHttpClient { createHttpClient() }
            .components { add(factory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ImageDecoderDecoder.Factory() else GifDecoder.Factory()) }
            .build().also {
                // Storing the result makes later calls reuse the same loader and its caches
                // instead of building new ones.
                CoilImageLoaderFactory.imageLoader = it
            }
    }

    private fun createMemoryCache(context: Context): MemoryCache {
        return MemoryCache.Builder(context).maxSizePercent(0.25).build()
    }

    // Forces responses to be cacheable for one hour
    private fun addCacheControlHeader(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
        .newBuilder()
        .header("Cache-Control", "max-age=3600,public")
        .build()

    private fun createHttpClient() = OkHttpClient.Builder()
        .dispatcher(Dispatcher().apply {
            // Setting the per-host limit equal to the overall limit lets every concurrent request
            // go to a single image host.
            maxRequestsPerHost = maxRequests
        }).addNetworkInterceptor(Interceptor(::addCacheControlHeader))
        .build()

    internal val Context.imageLoader: ImageLoader
        get() = imageLoader(applicationContext) 
}
