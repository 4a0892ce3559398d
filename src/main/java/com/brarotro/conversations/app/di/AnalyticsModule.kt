/*
 * Hilt module that supplies one app-wide analytics manager, backed by a single Amplitude SDK
 * client built from the application context.
 */
package com.brarotro.conversations.app.di

import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.core.ServerZone
import com.brarotro.conversations.app.managers.analytics.AmplitudeAnalyticsManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface AnalyticsModule {

    /**
     * The singleton scope means every AnalyticsManager injection shares one
     * AmplitudeAnalyticsManager.
     */
    @Binds
    @Singleton
    fun bindsAnalyticsManager(manager: AmplitudeAnalyticsManager): AnalyticsManager

    companion object {

        @Provides
        @Singleton
        fun provideAmplitudeSdk(
            @ApplicationContext context: Context,
        ): Amplitude {
            // The client is configured for the EU server zone.
            return Amplitude(
                configuration = Configuration(
                    apiKey = "YOUR_AMPLITUDE_API_KEY",
                    context = context,
                    serverZone = ServerZone.EU,
                ),
            )
        }
    }
}
