/*
 * Binds the call-handling use case interfaces to their implementations inside Hilt's
 * ViewModelComponent, so they can be requested by ViewModels and what those inject. None of these
 * bindings has a scope, so each injection creates a new Impl object, and two ViewModels never
 * share one. The Impls can still depend on app-wide singletons, because ViewModelComponent sits
 * below SingletonComponent.
 */
package com.brarotro.conversations.app.di

import com.brarotro.conversations.app.usecase.call.CreateOutboundCallConversation
import com.brarotro.conversations.app.usecase.call.CreateOutboundCallConversationImpl
import com.brarotro.conversations.app.usecase.call.GetTransferCallAgents
import com.brarotro.conversations.app.usecase.call.GetTransferCallAgentsImpl
import com.brarotro.conversations.app.usecase.call.GetTransferCallNumbers
import com.brarotro.conversations.app.usecase.call.GetTransferCallNumbersImpl
import com.brarotro.conversations.app.usecase.call.GetWrapUpTime
import com.brarotro.conversations.app.usecase.call.GetWrapUpTimeImpl
import com.brarotro.conversations.app.usecase.call.PostponeWrapUp
import com.brarotro.conversations.app.usecase.call.PostponeWrapUpImpl
import com.brarotro.conversations.app.usecase.call.PullCallOnHold
import com.brarotro.conversations.app.usecase.call.PullCallOnHoldImpl
import com.brarotro.conversations.app.usecase.call.PutCallOnHold
import com.brarotro.conversations.app.usecase.call.PutCallOnHoldImpl
import com.brarotro.conversations.app.usecase.call.TransferCall
import com.brarotro.conversations.app.usecase.call.TransferCallImpl
import com.brarotro.conversations.app.usecase.call.webrtc.GetActiveCall
import com.brarotro.conversations.app.usecase.call.webrtc.GetActiveCallImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
internal interface CallUseCaseModule {
    @Binds
    fun bindsPutOnHold(putCallOnHoldImpl: PutCallOnHoldImpl): PutCallOnHold

    @Binds
    fun bindsGetActiveCall(getActiveCallImpl: GetActiveCallImpl): GetActiveCall

    @Binds
    fun bindsPullOnHold(pullCallOnHoldImpl: PullCallOnHoldImpl): PullCallOnHold

    @Binds
    fun bindsGetTransferCallAgents(getTransferCallAgentsImpl: GetTransferCallAgentsImpl): GetTransferCallAgents

    @Binds
    fun bindsCreateOutboundCall(createOutboundCallImpl: CreateOutboundCallConversationImpl): CreateOutboundCallConversation

    @Binds
    fun bindsGetTransferCallNumbers(
        getTransferCallNumbersImpl: GetTransferCallNumbersImpl
    ): GetTransferCallNumbers

    @Binds
    fun bindsGetWrapUpTime(getWrapUpTimeImpl: GetWrapUpTimeImpl): GetWrapUpTime

    @Binds
    fun bindsPostponeWrapUp(postponeWrapUpImpl: PostponeWrapUpImpl): PostponeWrapUp

    /**
     * TransferCall is unscoped like the transfer lookups above, so a ViewModel injecting all three
     * gets fresh, unshared instances of each.
     */
    @Binds
    fun bindsTransferCall(transferCallImpl: TransferCallImpl): TransferCall

}
