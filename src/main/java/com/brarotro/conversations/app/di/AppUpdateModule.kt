/*
 * Hilt module supplying one app-wide Play Core AppUpdateManager, created from the application
 * context so it outlives any single activity.
 */
package com.brarotro.conversations.app.di

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface AppUpdateModule {

    companion object {
        /**
         * The provider sits in the companion object because the module is declared as an
         * interface.
         */
        @Provides
        @Singleton
        fun providesAppUpdateManager(
            @ApplicationContext context: Context,
        ): AppUpdateManager {
            return AppUpdateManagerFactory.create(context)
        }
    }
}
