/*
 * Builds NavDrawerViewModel instances for the dependency-injection graph from nine use-case
 * providers. Those use cases cover custom views and their counts, view and queue counts, the agent
 * and its queues, my-work conversation counts and logout. The providers are captured once, through
 * the constructor or create, and nothing is resolved then. Each call to get asks every provider
 * for its value and hands all nine to newInstance, which calls the NavDrawerViewModel constructor.
 * newInstance can also be called on its own with dependencies that are already resolved, skipping
 * the providers entirely.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.navigation;

import com.brarotro.conversations.app.usecase.agent.GetAgent;
import com.brarotro.conversations.app.usecase.agent.GetAgentQueues;
import com.brarotro.conversations.app.usecase.conversations.GetCustomViewCounts;
import com.brarotro.conversations.app.usecase.conversations.GetCustomViews;
import com.brarotro.conversations.app.usecase.conversations.GetQueueViewCounts;
import com.brarotro.conversations.app.usecase.conversations.GetViewCount;
import com.brarotro.conversations.app.usecase.conversations.ObserveMyWorkConversationsCount;
import com.brarotro.conversations.app.usecase.conversations.SubscribeMyWorkConversationsCount;
import com.brarotro.conversations.app.usecase.login.AgentLogout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavDrawerViewModel_Factory implements Factory<NavDrawerViewModel> {
    /**
     * Providers are stored rather than resolved values, so no dependency is obtained until get
     * runs. The nine fields map one-to-one onto the view model's constructor parameters.
     */
    private final Provider<GetCustomViews> getCustomViewsProvider;

    private final Provider<GetCustomViewCounts> getCustomViewsCountsProvider;

    private final Provider<GetViewCount> getViewCountProvider;

    private final Provider<GetQueueViewCounts> getQueueViewCountsProvider;

    private final Provider<GetAgentQueues> getAgentQueuesProvider;

    private final Provider<GetAgent> getAgentProvider;

    private final Provider<SubscribeMyWorkConversationsCount> subscribeMyWorkConversationsCountProvider;

    private final Provider<ObserveMyWorkConversationsCount> observeMyWorkConversationsCountProvider;

    private final Provider<AgentLogout> agentLogoutProvider;

    /**
     * Only stores the providers and calls none of them. The argument order here matches the order
     * in which get later reads the fields and passes their values on.
     */
    public NavDrawerViewModel_Factory(Provider<GetCustomViews> getCustomViewsProvider,
            Provider<GetCustomViewCounts> getCustomViewsCountsProvider,
            Provider<GetViewCount> getViewCountProvider,
            Provider<GetQueueViewCounts> getQueueViewCountsProvider,
            Provider<GetAgentQueues> getAgentQueuesProvider, Provider<GetAgent> getAgentProvider,
            Provider<SubscribeMyWorkConversationsCount> subscribeMyWorkConversationsCountProvider,
            Provider<ObserveMyWorkConversationsCount> observeMyWorkConversationsCountProvider,
            Provider<AgentLogout> agentLogoutProvider) {
        this.getCustomViewsProvider = getCustomViewsProvider;
        this.getCustomViewsCountsProvider = getCustomViewsCountsProvider;
        this.getViewCountProvider = getViewCountProvider;
        this.getQueueViewCountsProvider = getQueueViewCountsProvider;
        this.getAgentQueuesProvider = getAgentQueuesProvider;
        this.getAgentProvider = getAgentProvider;
        this.subscribeMyWorkConversationsCountProvider = subscribeMyWorkConversationsCountProvider;
        this.observeMyWorkConversationsCountProvider = observeMyWorkConversationsCountProvider;
        this.agentLogoutProvider = agentLogoutProvider;
    }

    /**
     * Resolves the providers left to right in field order on every call, so two calls build two
     * separate view models. If any provider throws, the build stops before the view model
     * constructor runs.
     */
    @Override
    public NavDrawerViewModel get() {
        return newInstance(getCustomViewsProvider.get(), getCustomViewsCountsProvider.get(), getViewCountProvider.get(), getQueueViewCountsProvider.get(), getAgentQueuesProvider.get(), getAgentProvider.get(), subscribeMyWorkConversationsCountProvider.get(), observeMyWorkConversationsCountProvider.get(), agentLogoutProvider.get());
    }

    /**
     * Static alternative to the constructor. It wraps the same nine providers and likewise
     * resolves none of them.
     */
    public static NavDrawerViewModel_Factory create(
            Provider<GetCustomViews> getCustomViewsProvider,
            Provider<GetCustomViewCounts> getCustomViewsCountsProvider,
            Provider<GetViewCount> getViewCountProvider,
            Provider<GetQueueViewCounts> getQueueViewCountsProvider,
            Provider<GetAgentQueues> getAgentQueuesProvider, Provider<GetAgent> getAgentProvider,
            Provider<SubscribeMyWorkConversationsCount> subscribeMyWorkConversationsCountProvider,
            Provider<ObserveMyWorkConversationsCount> observeMyWorkConversationsCountProvider,
            Provider<AgentLogout> agentLogoutProvider) {
        return new NavDrawerViewModel_Factory(getCustomViewsProvider, getCustomViewsCountsProvider, getViewCountProvider, getQueueViewCountsProvider, getAgentQueuesProvider, getAgentProvider, subscribeMyWorkConversationsCountProvider, observeMyWorkConversationsCountProvider, agentLogoutProvider);
    }

    /**
     * Takes dependencies that are already resolved and passes them positionally to the
     * NavDrawerViewModel constructor. Its parameter list must stay in the same order as that
     * constructor's.
     */
    public static NavDrawerViewModel newInstance(GetCustomViews getCustomViews,
            GetCustomViewCounts getCustomViewsCounts, GetViewCount getViewCount,
            GetQueueViewCounts getQueueViewCounts, GetAgentQueues getAgentQueues, GetAgent getAgent,
            SubscribeMyWorkConversationsCount subscribeMyWorkConversationsCount,
            ObserveMyWorkConversationsCount observeMyWorkConversationsCount,
            AgentLogout agentLogout) {
        return new NavDrawerViewModel(getCustomViews, getCustomViewsCounts, getViewCount, getQueueViewCounts, getAgentQueues, getAgent, subscribeMyWorkConversationsCount, observeMyWorkConversationsCount, agentLogout);
    }
}
