/*
 * Hilt module in the activity-retained component that maps two use-case interfaces to their
 * implementations.
 */
package com.brarotro.conversations.app.di

import com.brarotro.conversations.app.usecase.DialogsQueue
import com.brarotro.conversations.app.usecase.DialogsQueueImpl
import com.brarotro.conversations.app.usecase.call.CallsRestrictions
import com.brarotro.conversations.app.usecase.call.CallsRestrictionsImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped

@Module
@InstallIn(ActivityRetainedComponent::class)
internal interface ActivityModule {

    /**
     * This binding has no scope here, so each request may get a fresh CallsRestrictionsImpl.
     */
    @Binds
    fun bindsCallsRestrictions(callsRestrictions: CallsRestrictionsImpl): CallsRestrictions

    /**
     * Scoped to the activity-retained component, so one DialogsQueueImpl is shared by every
     * injection there and survives configuration changes.
     */
    @Binds
    @ActivityRetainedScoped
    fun bindsDialogsQueue(dialogsQueueImpl: DialogsQueueImpl): DialogsQueue
}
