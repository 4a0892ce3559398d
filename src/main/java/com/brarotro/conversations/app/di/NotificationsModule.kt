/*
 * Binds the three notification helper interfaces to their implementations in SingletonComponent,
 * so any class in the app, not only ViewModels, can inject them. Each binding is @Singleton, so
 * one instance per helper is shared for the whole process.
 */
package com.brarotro.conversations.app.di

import com.brarotro.conversations.app.notifications.CallNotificationHelper
import com.brarotro.conversations.app.notifications.CallNotificationHelperImpl
import com.brarotro.conversations.app.notifications.MessageNotificationHelper
import com.brarotro.conversations.app.notifications.MessageNotificationHelperImpl
import com.brarotro.conversations.app.notifications.PersonalizationNotificationHelper
import com.brarotro.conversations.app.notifications.PersonalizationNotificationHelperImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal interface NotificationsModule {

    @Binds
    @Singleton
    fun bindsPersonalizationNotificationHelper(personalizationNotificationHelperImpl: PersonalizationNotificationHelperImpl): PersonalizationNotificationHelper

    @Binds
    @Singleton
    fun bindsNewMessageNotificationHelper(messageNotificationManagerImpl: MessageNotificationHelperImpl): MessageNotificationHelper

    @Binds
    @Singleton
    fun bindsCallNotificationHelper(callNotificationHelperImpl: CallNotificationHelperImpl): CallNotificationHelper
}
