/*
 * Tells Hilt which implementation class to hand out for each app-level use case interface, with
 * the module installed in the application-wide SingletonComponent so every Hilt component below it
 * can inject these types. Each @Binds method maps one Impl parameter type to its interface return
 * type; Dagger generates the wiring at compile time and needs each Impl to be constructible by
 * injection. Bindings marked @Singleton create one instance for the life of the application and
 * share it, while the rest build a new instance on every injection.
 */
package com.brarotro.conversations.app.di

import com.brarotro.conversations.app.usecase.GetNetworkState
import com.brarotro.conversations.app.usecase.GetNetworkStateImpl
import com.brarotro.conversations.app.usecase.ObserveNetworkState
import com.brarotro.conversations.app.usecase.ObserveNetworkStateImpl
import com.brarotro.conversations.app.usecase.agent.AgentCredentials
import com.brarotro.conversations.app.usecase.agent.AgentCredentialsImpl
import com.brarotro.conversations.app.usecase.agent.AgentDepersonalization
import com.brarotro.conversations.app.usecase.agent.AgentDepersonalizationImpl
import com.brarotro.conversations.app.usecase.agent.AgentPersonalization
import com.brarotro.conversations.app.usecase.agent.AgentPersonalizationImpl
import com.brarotro.conversations.app.usecase.agent.CancelAgentScope
import com.brarotro.conversations.app.usecase.agent.CancelAgentScopeImpl
import com.brarotro.conversations.app.usecase.agent.ChangeAgentStatus
import com.brarotro.conversations.app.usecase.agent.ChangeAgentStatusImpl
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.app.usecase.agent.GetAgentId
import com.brarotro.conversations.app.usecase.agent.GetAgentIdImpl
import com.brarotro.conversations.app.usecase.agent.GetAgentImpl
import com.brarotro.conversations.app.usecase.agent.GetAgentLocale
import com.brarotro.conversations.app.usecase.agent.GetAgentLocaleImpl
import com.brarotro.conversations.app.usecase.agent.GetCustomAgentStatuses
import com.brarotro.conversations.app.usecase.agent.GetCustomAgentStatusesImpl
import com.brarotro.conversations.app.usecase.agent.HasIbssoToken
import com.brarotro.conversations.app.usecase.agent.HasIbssoTokenImpl
import com.brarotro.conversations.app.usecase.agent.IsFeatureFlagEnabled
import com.brarotro.conversations.app.usecase.agent.IsFeatureFlagEnabledImpl
import com.brarotro.conversations.app.usecase.agent.IsSubscriptionPlanValid
import com.brarotro.conversations.app.usecase.agent.IsSubscriptionPlanValidImpl
import com.brarotro.conversations.app.usecase.agent.SubscribeAgent
import com.brarotro.conversations.app.usecase.agent.SubscribeAgentImpl
import com.brarotro.conversations.app.usecase.call.GetOutgoingCallClientType
import com.brarotro.conversations.app.usecase.call.GetOutgoingCallClientTypeImpl
import com.brarotro.conversations.app.usecase.call.IsTransferToAnyNumberAllowed
import com.brarotro.conversations.app.usecase.call.IsTransferToAnyNumberAllowedImpl
import com.brarotro.conversations.app.usecase.call.webrtc.CreateWebRTCToken
import com.brarotro.conversations.app.usecase.call.webrtc.CreateWebRTCTokenImpl
import com.brarotro.conversations.app.usecase.call.webrtc.WebRTCPush
import com.brarotro.conversations.app.usecase.call.webrtc.WebRTCPushImpl
import com.brarotro.conversations.app.usecase.contacts.GetChannelsAndSenders
import com.brarotro.conversations.app.usecase.contacts.GetChannelsAndSendersImpl
import com.brarotro.conversations.app.usecase.conversations.GetFromToSetup
import com.brarotro.conversations.app.usecase.conversations.GetFromToSetupImpl
import com.brarotro.conversations.app.usecase.conversations.GetLastMessage
import com.brarotro.conversations.app.usecase.conversations.GetLastMessageImpl
import com.brarotro.conversations.app.usecase.conversations.GetSupportedChannels
import com.brarotro.conversations.app.usecase.conversations.GetSupportedChannelsImpl
import com.brarotro.conversations.app.usecase.conversations.InfoMessages
import com.brarotro.conversations.app.usecase.conversations.InfoMessagesImpl
import com.brarotro.conversations.app.usecase.conversations.SubscribeMyWorkConversationsCount
import com.brarotro.conversations.app.usecase.conversations.SubscribeMyWorkConversationsCountImpl
import com.brarotro.conversations.app.usecase.conversations.SubscribeMyWorkConversationsEvents
import com.brarotro.conversations.app.usecase.conversations.SubscribeMyWorkConversationsEventsImpl
import com.brarotro.conversations.app.usecase.login.AgentLogout
import com.brarotro.conversations.app.usecase.login.AgentLogoutImpl
import com.brarotro.conversations.app.usecase.login.RestartApp
import com.brarotro.conversations.app.usecase.login.RestartAppImpl
import com.brarotro.conversations.app.usecase.login.SendLogoutIntent
import com.brarotro.conversations.app.usecase.login.SendLogoutIntentImpl
import com.brarotro.conversations.app.usecase.login.UpdateTotp
import com.brarotro.conversations.app.usecase.login.UpdateTotpImpl
import com.brarotro.conversations.app.usecase.security.IsDeviceRooted
import com.brarotro.conversations.app.usecase.security.IsDeviceRootedImpl
import com.brarotro.conversations.app.usecase.security.IsDeviceSecured
import com.brarotro.conversations.app.usecase.security.IsDeviceSecuredImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
internal interface AppUseCaseModule {

    /**
     * Scoped: the first request creates an InfoMessagesImpl and all later injections of
     * InfoMessages reuse it, so any state it keeps is seen by every consumer. The scope attaches
     * to the InfoMessages key; injecting InfoMessagesImpl directly gets a separate object unless
     * that class carries its own scope.
     */
    @Binds
    @Singleton
    fun bindsGetInfoMessages(getInfoMessage: InfoMessagesImpl): InfoMessages


    @Binds
    fun bindsAgentLogout(agentLogoutImpl: AgentLogoutImpl): AgentLogout

    @Binds
    fun bindsChangeAgentStatus(changeAgentStatus: ChangeAgentStatusImpl): ChangeAgentStatus

    @Binds
    fun bindsSendLogoutIntent(sendLogoutIntentImpl: SendLogoutIntentImpl): SendLogoutIntent

    @Binds
    fun bindsCancelAgentScope(cancelAgentScopeImpl: CancelAgentScopeImpl): CancelAgentScope

    @Binds
    fun bindsRestartApp(restartAppImpl: RestartAppImpl): RestartApp

    @Binds
    fun hasIbssoToken(hasIbssoTokenImpl: HasIbssoTokenImpl): HasIbssoToken

    @Binds
    fun bindsUpdateTotp(updateTotpImpl: UpdateTotpImpl): UpdateTotp

    @Binds
    fun bindsAgentCredentials(agentCredentials: AgentCredentialsImpl): AgentCredentials

    /**
     * One SubscribeAgentImpl is kept for the application lifetime, and every screen that injects
     * SubscribeAgent talks to that same object.
     */
    @Binds
    @Singleton
    fun bindsSubscribeAgent(subscribeAgentImpl: SubscribeAgentImpl): SubscribeAgent

    @Binds
    fun bindsGetAgentLocale(getAgentLocaleImpl: GetAgentLocaleImpl): GetAgentLocale

    /**
     * Singleton like the count subscription below, so both conversation subscriptions are created
     * once and shared instead of being rebuilt per ViewModel.
     */
    @Binds
    @Singleton
    fun bindsSubscribeConversationsEvents(
        subscribeMyWorkConversationsEventsImpl: SubscribeMyWorkConversationsEventsImpl
    ): SubscribeMyWorkConversationsEvents

    @Binds
    fun bindsGetAgent(getAgentImpl: GetAgentImpl): GetAgent

    @Binds
    fun bindsGetAgentId(getAgentId: GetAgentIdImpl): GetAgentId

    @Binds
    fun bindsIsFeatureFlagEnabled(isFeatureFlagEnabledImpl: IsFeatureFlagEnabledImpl): IsFeatureFlagEnabled

    /**
     * The method name says subscription valid while the key is IsSubscriptionPlanValid; only the
     * return type decides which requests this binding serves.
     */
    @Binds
    fun bindsIsSubscriptionValid(isSubscriptionPlanValidImpl: IsSubscriptionPlanValidImpl): IsSubscriptionPlanValid

    @Binds
    @Singleton
    fun bindsSubscribeConversationsCount(
        subscribeConversationsCountImpl: SubscribeMyWorkConversationsCountImpl
    ): SubscribeMyWorkConversationsCount

    /**
     * Scoped together with the next two bindings, so GetChannelsAndSenders, GetSupportedChannels
     * and GetCustomAgentStatuses each resolve to one shared instance across the app.
     */
    @Binds
    @Singleton
    fun bindsGetChannelsAndSenders(getChannelsAndSendersImpl: GetChannelsAndSendersImpl): GetChannelsAndSenders


    @Binds
    @Singleton
    fun bindsGetSupportedChannels(getSupportedChannelsImpl: GetSupportedChannelsImpl): GetSupportedChannels

    @Binds
    @Singleton
    fun bindsGetCustomAgentStatuses(getCustomAgentStatusesImpl: GetCustomAgentStatusesImpl): GetCustomAgentStatuses

    /**
     * The device check bindings are unscoped: a fresh IsDeviceSecuredImpl and IsDeviceRootedImpl
     * are built wherever they are injected.
     */
    @Binds
    fun bindsIsDeviceSecured(isDeviceSecured: IsDeviceSecuredImpl): IsDeviceSecured

    @Binds
    fun bindsIsDeviceRooted(isDeviceRooted: IsDeviceRootedImpl): IsDeviceRooted

    /**
     * The WebRTC token and push bindings sit in the singleton component, so code outside any
     * ViewModel can inject them; neither is scoped.
     */
    @Binds
    fun bindsCreateWebrtcToken(createWebrtcTokenImpl: CreateWebRTCTokenImpl): CreateWebRTCToken

    @Binds
    fun bindsWebrtcPush(webrtcPushImpl: WebRTCPushImpl): WebRTCPush

    /**
     * Named without the binds prefix; as with hasIbssoToken, Dagger keys it by the
     * IsTransferToAnyNumberAllowed return type only.
     */
    @Binds
    fun isTransferToAnyNumberAllowed(isTransferToAnyNumberAllowedImpl: IsTransferToAnyNumberAllowedImpl): IsTransferToAnyNumberAllowed

    /**
     * GetFromToSetup and GetLastMessage are both scoped singletons, so one object of each serves
     * all ViewModels in the process.
     */
    @Binds
    @Singleton
    fun bindGetFromToSetup(getFromToSetupImpl: GetFromToSetupImpl): GetFromToSetup

    @Binds
    @Singleton
    fun bindGetLastMessage(getLastMessageImpl: GetLastMessageImpl): GetLastMessage

    @Binds
    fun bindsGetOutgoingCallClientType(getOutgoingCallClientTypeImpl: GetOutgoingCallClientTypeImpl): GetOutgoingCallClientType

    @Binds
    fun bindsAgentPersonalization(agentPersonalizationImpl: AgentPersonalizationImpl): AgentPersonalization

    @Binds
    fun bindsAgentDepersonalization(
        agentDepersonalizationImpl: AgentDepersonalizationImpl
    ): AgentDepersonalization

    /**
     * GetNetworkState is unscoped while ObserveNetworkState below is a singleton, so every network
     * observer shares one ObserveNetworkStateImpl but each GetNetworkState user gets its own.
     */
    @Binds
    fun bindsGetNetworkState(getNetworkStateImpl: GetNetworkStateImpl): GetNetworkState

    @Binds
    @Singleton
    fun bindsObserveNetworkState(observeNetworkState: ObserveNetworkStateImpl): ObserveNetworkState
}
