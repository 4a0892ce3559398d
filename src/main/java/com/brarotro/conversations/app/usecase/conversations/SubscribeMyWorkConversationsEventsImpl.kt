/*
 * Starts the repository's "my work" conversation events subscription through an
 * AppLifetimeSubscriber tied to the agent scope and process lifecycle. Unlike the count
 * subscription, no per-event step is added; the flow goes over exactly as the repository returns
 * it.
 */
package com.brarotro.conversations.app.usecase.conversations

import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.app.di.AgentScope
import com.brarotro.conversations.app.repositories.ConversationsRepo
import com.brarotro.conversations.app.utils.AppLifetimeSubscriber
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class SubscribeMyWorkConversationsEventsImpl @Inject constructor(
    @AgentScope private val agentScope: CoroutineScope,
    private val conversationsRepo: ConversationsRepo,
    processLifecycleOwner: LifecycleOwner,
) : SubscribeMyWorkConversationsEvents {

    private val subscriber = AppLifetimeSubscriber(
        coroutineScope = agentScope,
        subscriptionName = "MyWorkConversationsEventsSubscription",
        processLifecycleOwner = processLifecycleOwner,
    )

    override operator fun invoke() {
        // The flow is supplied as a lambda, so createEventsFlow runs only when the subscriber
        // calls it.
        subscriber.subscribeIfNotActive(true) { createEventsFlow() }
    }

    private fun createEventsFlow() =
        conversationsRepo.myWorkConversationsEventsSubscription()
}
