/*
 * Hilt module giving app-wide singletons for JSON parsing, root detection and image loading, plus
 * the process lifecycle owner.
 */
package com.brarotro.conversations.app.di

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import coil.ImageLoader
import coil.memory.MemoryCache
import coil.request.CachePolicy
import com.scottyab.rootbeer.RootBeer
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun providesMoshi(): Moshi {
        return Moshi.Builder()
            .build()
    }

    /**
     * Built from the application context, so the singleton holds no activity reference.
     */
    @Provides
    @Singleton
    fun providesRootBeer(@ApplicationContext applicationContext: Context): RootBeer {
        return RootBeer(applicationContext)
    }

    /**
     * Unscoped, but ProcessLifecycleOwner.get() returns the same process-wide owner on every call.
     */
    @Provides
    fun providesProcessLifecycleOwner(): LifecycleOwner {
        return ProcessLifecycleOwner.get()
    }

    @Provides
    @Singleton
    fun providesImageLoader(
        @ApplicationContext application: Context
    ): ImageLoader {
        // All three cache policies are enabled, so requests may use memory, disk and network, and
        // loading work runs on Dispatchers.IO.
        return ImageLoader.Builder(application)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .dispatcher(Dispatchers.IO)
            .memoryCache {
                // This lambda builds the memory cache lazily, on first use.
                MemoryCache.Builder(application)
                    // Set the max size to 25% of the app's available memory.
                    .maxSizePercent(0.25)
                    .build()
            }
            .build()
    }
}
