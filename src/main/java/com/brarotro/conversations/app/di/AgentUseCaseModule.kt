/*
 * Hilt module that binds each agent and login use-case interface to its implementation inside the
 * ViewModel component, so ViewModels inject the interfaces while the implementations stay
 * internal. None of these bindings carries a scope annotation, so the module adds no caching of
 * its own: a new implementation is built for each injection unless the implementation class
 * declares a scope itself.
 */
package com.brarotro.conversations.app.di

import com.brarotro.conversations.app.usecase.agent.AgentIdentify
import com.brarotro.conversations.app.usecase.agent.AgentIdentifyImpl
import com.brarotro.conversations.app.usecase.agent.ChangeQueueAvailability
import com.brarotro.conversations.app.usecase.agent.ChangeQueueAvailabilityImpl
import com.brarotro.conversations.app.usecase.agent.ClearAgentsDb
import com.brarotro.conversations.app.usecase.agent.ClearAgentsDbImpl
import com.brarotro.conversations.app.usecase.agent.GetAgentQueues
import com.brarotro.conversations.app.usecase.agent.GetAgentQueuesImpl
import com.brarotro.conversations.app.usecase.agent.GetAgentStatus
import com.brarotro.conversations.app.usecase.agent.GetAgentStatusImpl
import com.brarotro.conversations.app.usecase.agent.GetAgentZoneId
import com.brarotro.conversations.app.usecase.agent.GetAgentZoneIdImpl
import com.brarotro.conversations.app.usecase.agent.GetAssignedQueuesAvailability
import com.brarotro.conversations.app.usecase.agent.GetAssignedQueuesAvailabilityImpl
import com.brarotro.conversations.app.usecase.agent.GetAssignees
import com.brarotro.conversations.app.usecase.agent.GetAssigneesImpl
import com.brarotro.conversations.app.usecase.agent.GetMe
import com.brarotro.conversations.app.usecase.agent.GetMeImpl
import com.brarotro.conversations.app.usecase.agent.GetQueueAvailability
import com.brarotro.conversations.app.usecase.agent.GetQueueAvailabilityImpl
import com.brarotro.conversations.app.usecase.agent.IsAtomicPermissionEnabled
import com.brarotro.conversations.app.usecase.agent.IsAtomicPermissionEnabledImpl
import com.brarotro.conversations.app.usecase.agent.ObserveAgent
import com.brarotro.conversations.app.usecase.agent.ObserveAgentImpl
import com.brarotro.conversations.app.usecase.agent.UpdateAgentProfile
import com.brarotro.conversations.app.usecase.agent.UpdateAgentProfileImpl
import com.brarotro.conversations.app.usecase.login.AgentLogin
import com.brarotro.conversations.app.usecase.login.AgentLoginImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
internal interface AgentUseCaseModule {

    @Binds
    fun bindsAgentLogin(agentLogin: AgentLoginImpl): AgentLogin

    @Binds
    fun bindsIdentify(identify: AgentIdentifyImpl): AgentIdentify

    /**
     * Binding to a return type the parameter does not implement fails at compile time, so each
     * return type here must be a supertype of its parameter.
     */
    @Binds
    fun bindsGetMe(getMe: GetMeImpl): GetMe

    @Binds
    fun bindsGetAgentZoneId(getAgentZoneId: GetAgentZoneIdImpl): GetAgentZoneId

    @Binds
    fun bindsGetAgentQueues(getAgentQueues: GetAgentQueuesImpl): GetAgentQueues

    @Binds
    fun bindsGetAgentStatus(getAgentStatus: GetAgentStatusImpl): GetAgentStatus

    @Binds
    fun bindsGetAssignees(getAssignees: GetAssigneesImpl): GetAssignees

    @Binds
    fun bindsGetQueueAvailability(getQueueAvailability: GetQueueAvailabilityImpl): GetQueueAvailability

    /**
     * The parameter name plays no part in the binding; only its type matters.
     */
    @Binds
    fun bindsChangeQueueAvailability(getChangeQueueAvailability: ChangeQueueAvailabilityImpl): ChangeQueueAvailability

    /**
     * Because this module lives in ViewModelComponent, these bindings can't be requested from the
     * singleton or activity-retained components, which are its ancestors.
     */
    @Binds
    fun bindsObserveAgent(observeAgent: ObserveAgentImpl): ObserveAgent

    @Binds
    fun bindsUpdateAgentProfile(updateAgentProfile: UpdateAgentProfileImpl): UpdateAgentProfile

    @Binds
    fun bindsClearAgentsDb(clearAgentsDb: ClearAgentsDbImpl): ClearAgentsDb

    /**
     * A second binding for any of these interfaces in the same component graph causes a
     * duplicate-binding error at compile time.
     */
    @Binds
    fun bindsAssignedQueuesAvailability(getAssignedQueuesAvailability: GetAssignedQueuesAvailabilityImpl): GetAssignedQueuesAvailability

    @Binds
    fun bindIsAtomicPermissionEnabled(isAtomicPermissionEnabled: IsAtomicPermissionEnabledImpl): IsAtomicPermissionEnabled
}
