/*
 * Binds the queue search and single-queue lookup use cases to their implementations for
 * ViewModels. Dagger reads only the types of these abstract methods, and each unscoped request
 * yields a new Impl.
 */
package com.brarotro.conversations.app.di

import com.brarotro.conversations.app.usecase.queues.GetQueue
import com.brarotro.conversations.app.usecase.queues.GetQueueImpl
import com.brarotro.conversations.app.usecase.queues.SearchQueues
import com.brarotro.conversations.app.usecase.queues.SearchQueuesImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface QueueUseCaseModule {

    @Binds
    fun bindsSearchQueues(searchQueuesImpl: SearchQueuesImpl): SearchQueues

    @Binds
    fun bindsGetQueue(getQueueImpl: GetQueueImpl): GetQueue
}
