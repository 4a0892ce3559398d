/*
 * Tells the singleton component how to build the system services and app managers that other
 * classes inject. Each unscoped provider runs again for every injection, and the system services
 * are looked up from the application context. The options manager is built from two stores: an
 * agent preference store, which also needs GetAgent, and a general preference store.
 */
package com.brarotro.conversations.app.di

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.PowerManager
import com.brarotro.conversations.app.managers.AgentsPreferencesImpl
import com.brarotro.conversations.app.managers.FirebaseManager
import com.brarotro.conversations.app.managers.FirebaseManagerImpl
import com.brarotro.conversations.app.managers.GeneralPreferencesImpl
import com.brarotro.conversations.app.managers.OptionsManager
import com.brarotro.conversations.app.managers.OptionsManagerImpl
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.common.utils.BuildVersion
import com.brarotro.conversations.common.utils.BuildVersionImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * System services and the app's own managers. Only the options manager is scoped: its two
 * preference stores are opened once for the whole app.
 */
@Module
@InstallIn(SingletonComponent::class)
interface ManagersModule {

    /**
     * Dagger calls these functions on the companion object, so no ManagersModule instance is ever
     * needed.
     */
    companion object {
        /**
         * Returns the FirebaseManagerImpl object itself, so every injection gets the same instance
         * without a scope.
         */
        @Provides
        fun providesFirebaseManager(): FirebaseManager = FirebaseManagerImpl

        @Provides
        fun providesBuildVersion(): BuildVersion = BuildVersionImpl()

        /**
         * The cast throws if the service lookup returns null, so null is never injected.
         */
        @Provides
        fun providesConnectivityManager(@ApplicationContext context: Context): ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        @Provides
        fun providesNotificationManager(@ApplicationContext context: Context): NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        @Provides
        fun providesPowerManager(@ApplicationContext context: Context): PowerManager =
            context.getSystemService(Context.POWER_SERVICE) as PowerManager

        @Provides
        @Singleton
        fun providesOptionsManager(@ApplicationContext context: Context, getAgent: GetAgent): OptionsManager =
            OptionsManagerImpl(AgentsPreferencesImpl(context, getAgent), GeneralPreferencesImpl(context))
    }
}
