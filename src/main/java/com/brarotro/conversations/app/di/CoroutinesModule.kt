/*
 * Binds the three standard dispatchers under the MainDispatcher, IoDispatcher and
 * DefaultDispatcher qualifiers, so code asks for a dispatcher by qualifier instead of naming
 * Dispatchers directly. Both singleton scopes are built on the injected DefaultDispatcher binding,
 * so they follow whatever that binding provides.
 */
package com.brarotro.conversations.app.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The dispatchers the app injects under its qualifiers, and the scope that the agent's work runs
 * in while logged in.
 */
@Module
@InstallIn(SingletonComponent::class)
object CoroutinesModule {

    /**
     * Dispatchers.Main needs a main-thread dispatcher on the classpath, as
     * kotlinx-coroutines-android supplies. Without one, using this dispatcher throws.
     */
    @Provides
    @MainDispatcher
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @Provides
    @IoDispatcher
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @DefaultDispatcher
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    /**
     * The scope of the logged-in agent's work; logout cancels its children. A failing child does
     * not cancel its siblings.
     */
    @Provides
    @Singleton
    @AgentScope
    fun providesAgentScope(@DefaultDispatcher defaultDispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + defaultDispatcher)

    /**
     * The scope of work that outlives any one screen or agent session (analytics, calls).
     */
    @Provides
    @Singleton
    @ApplicationScope
    fun providesApplicationScope(@DefaultDispatcher defaultDispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + defaultDispatcher)
}
