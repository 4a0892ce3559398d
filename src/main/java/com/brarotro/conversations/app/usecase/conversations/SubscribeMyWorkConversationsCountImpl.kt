/*
 * Keeps the "my work" conversation count in SessionManager up to date. invoke asks an
 * AppLifetimeSubscriber, built on the agent scope and the process lifecycle owner, to subscribe if
 * not already active, using the repository count flow plus a step that stores each count.
 */
package com.brarotro.conversations.app.usecase.conversations

import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.app.di.AgentScope
import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.app.repositories.ConversationsRepo
import com.brarotro.conversations.app.utils.AppLifetimeSubscriber
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onEach

class SubscribeMyWorkConversationsCountImpl @Inject constructor(
    @AgentScope private val agentScope: CoroutineScope,
    private val conversationsRepo: ConversationsRepo,
    private val sessionManager: SessionManager,
    processLifecycleOwner: LifecycleOwner,
) : SubscribeMyWorkConversationsCount {

    private val subscriber = AppLifetimeSubscriber(
        coroutineScope = agentScope,
        subscriptionName = "MyWorkConversationsCountSubscription",
        processLifecycleOwner = processLifecycleOwner,
    )

    override operator fun invoke() {
        // Passing a lambda means createCountFlow runs only when the subscriber calls it.
        subscriber.subscribeIfNotActive { createCountFlow() }
    }

    /**
     * onEach only attaches the store step; nothing is written until the subscriber collects this
     * flow.
     */
    private fun createCountFlow() =
        conversationsRepo.myWorkConversationsCountSubscription()
            .onEach { count -> sessionManager.myWorkConversationsCount = count }
}
