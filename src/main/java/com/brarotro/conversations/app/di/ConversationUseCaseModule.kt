/*
 * Maps each conversation, contact, agent-message and macro use-case interface to its
 * implementation for Hilt's ViewModelComponent, so a ViewModel can ask for the interface while
 * Dagger builds the Impl. Every @Binds method is abstract, and Dagger reads only its parameter and
 * return types to generate the wiring at compile time. Because of that, each Impl must be
 * injectable itself, for example through an @Inject constructor. LinkCustomerUseCase is the
 * exception: a @Provides function in the companion object creates it from the
 * ConversationsManager. Nothing here is scoped, so each request gets a fresh instance unless the
 * Impl class declares a scope of its own.
 */
package com.brarotro.conversations.app.di

import com.brarotro.conversations.app.usecase.agent.AgentConversationMessage
import com.brarotro.conversations.app.usecase.agent.AgentConversationMessageImpl
import com.brarotro.conversations.app.usecase.contacts.GetSenders
import com.brarotro.conversations.app.usecase.contacts.GetSendersImpl
import com.brarotro.conversations.app.usecase.contacts.GetSocialSenders
import com.brarotro.conversations.app.usecase.contacts.GetSocialSendersImpl
import com.brarotro.conversations.app.usecase.contacts.GetStartConversationSenders
import com.brarotro.conversations.app.usecase.contacts.GetStartConversationSendersImpl
import com.brarotro.conversations.app.usecase.conversations.CreateEmailConversation
import com.brarotro.conversations.app.usecase.conversations.CreateEmailConversationImpl
import com.brarotro.conversations.app.usecase.conversations.CreateInternalConversation
import com.brarotro.conversations.app.usecase.conversations.CreateInternalConversationImpl
import com.brarotro.conversations.app.usecase.conversations.CurrentConversationSubscription
import com.brarotro.conversations.app.usecase.conversations.CurrentConversationSubscriptionImpl
import com.brarotro.conversations.app.usecase.conversations.DraftDelete
import com.brarotro.conversations.app.usecase.conversations.DraftDeleteImpl
import com.brarotro.conversations.app.usecase.conversations.GetConversation
import com.brarotro.conversations.app.usecase.conversations.GetConversationImpl
import com.brarotro.conversations.app.usecase.conversations.GetConversationView
import com.brarotro.conversations.app.usecase.conversations.GetConversationViewImpl
import com.brarotro.conversations.app.usecase.conversations.GetConversationsRelated
import com.brarotro.conversations.app.usecase.conversations.GetConversationsRelatedImpl
import com.brarotro.conversations.app.usecase.conversations.GetCustomViewCounts
import com.brarotro.conversations.app.usecase.conversations.GetCustomViewCountsImpl
import com.brarotro.conversations.app.usecase.conversations.GetCustomViews
import com.brarotro.conversations.app.usecase.conversations.GetCustomViewsImpl
import com.brarotro.conversations.app.usecase.conversations.GetQueueViewCounts
import com.brarotro.conversations.app.usecase.conversations.GetQueueViewCountsImpl
import com.brarotro.conversations.app.usecase.conversations.GetViewCount
import com.brarotro.conversations.app.usecase.conversations.GetViewCountImpl
import com.brarotro.conversations.app.usecase.conversations.IsGuestCallConversation
import com.brarotro.conversations.app.usecase.conversations.IsGuestCallConversationImpl
import com.brarotro.conversations.app.usecase.conversations.LinkConversations
import com.brarotro.conversations.app.usecase.conversations.LinkConversationsImpl
import com.brarotro.conversations.app.usecase.conversations.MarkConversationAsSeen
import com.brarotro.conversations.app.usecase.conversations.MarkConversationAsSeenImpl
import com.brarotro.conversations.app.usecase.conversations.MarkMessageAsUnseen
import com.brarotro.conversations.app.usecase.conversations.MarkMessageAsUnseenImpl
import com.brarotro.conversations.app.usecase.conversations.MyWorkConversations
import com.brarotro.conversations.app.usecase.conversations.MyWorkConversationsImpl
import com.brarotro.conversations.app.usecase.conversations.ObserveMyWorkConversationsCount
import com.brarotro.conversations.app.usecase.conversations.ObserveMyWorkConversationsCountImpl
import com.brarotro.conversations.app.usecase.conversations.SearchMessages
import com.brarotro.conversations.app.usecase.conversations.SearchMessagesImpl
import com.brarotro.conversations.app.usecase.conversations.SupportedConversationStatuses
import com.brarotro.conversations.app.usecase.conversations.SupportedConversationStatusesImpl
import com.brarotro.conversations.app.usecase.conversations.handling.AssignConversation
import com.brarotro.conversations.app.usecase.conversations.handling.AssignConversationImpl
import com.brarotro.conversations.app.usecase.conversations.handling.ChangeConversationQueue
import com.brarotro.conversations.app.usecase.conversations.handling.ChangeConversationQueueImpl
import com.brarotro.conversations.app.usecase.conversations.handling.GetConversationsHistory
import com.brarotro.conversations.app.usecase.conversations.handling.GetConversationsHistoryImpl
import com.brarotro.conversations.app.usecase.conversations.handling.UnlinkCustomer
import com.brarotro.conversations.app.usecase.conversations.handling.UnlinkCustomerImpl
import com.brarotro.conversations.app.usecase.conversations.handling.UpdateConversation
import com.brarotro.conversations.app.usecase.conversations.handling.UpdateConversationImpl
import com.brarotro.conversations.app.usecase.macros.GetMacroExceptions
import com.brarotro.conversations.app.usecase.macros.GetMacroExceptionsImpl
import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.ui.usecase.customer.LinkCustomerUseCase

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Installing into ViewModelComponent makes these bindings reachable only from ViewModels and the
 * objects they inject. A singleton-scoped class or an Activity asking for one of these interfaces
 * fails at compile time with a missing binding. Each interface may be bound only once across this
 * component and its parents, or Dagger reports a duplicate binding.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface ConversationUseCaseModule {

    companion object {
        @Provides
        fun providesLinkCustomer(conversationManager: ConversationsManager): LinkCustomerUseCase {
            // Builds the use case through its instance factory rather than by constructor
            // injection. ConversationsManager must be bound in this component or one of its
            // parents. The provider is unscoped, so every injection calls the factory again.
            return LinkCustomerUseCase.instance(conversationManager)
        }
    }

    @Binds
    fun bindsCreateEmailConversation(createEmailConversationImpl: CreateEmailConversationImpl): CreateEmailConversation

    @Binds
    fun bindsGetCustomViewCounts(getCustomViewCountsImpl: GetCustomViewCountsImpl): GetCustomViewCounts

    @Binds
    fun bindCreateInternalConversation(createConversationImpl: CreateInternalConversationImpl): CreateInternalConversation

    @Binds
    fun bindsAgentConversationMessage(agentConversationMessageImpl: AgentConversationMessageImpl): AgentConversationMessage

    @Binds
    fun bindsDraftDelete(draftDeleteImpl: DraftDeleteImpl): DraftDelete

    @Binds
    fun bindsUpdateConversation(updateConversationImpl: UpdateConversationImpl): UpdateConversation

    @Binds
    fun bindsGetConversationView(getConversationViewImpl: GetConversationViewImpl): GetConversationView

    @Binds
    fun bindsChangeConversationQueue(changeConversationQueueImpl: ChangeConversationQueueImpl): ChangeConversationQueue

    @Binds
    fun bindsAssignConversation(assignConversationImpl: AssignConversationImpl): AssignConversation

    @Binds
    fun bindsSupportedConversationStatuses(conversationStatusesImpl: SupportedConversationStatusesImpl): SupportedConversationStatuses

    @Binds
    fun bindsMarkMessageAsUnseen(markMessageAsUnseenImpl: MarkMessageAsUnseenImpl): MarkMessageAsUnseen

    @Binds
    fun bindsMarkConversationAsSeen(markConversationAsSeenImpl: MarkConversationAsSeenImpl): MarkConversationAsSeen

    @Binds
    fun bindsConversationHistory(getConversationsHistoryImpl: GetConversationsHistoryImpl): GetConversationsHistory

    @Binds
    fun bindsConversationRelated(getConversationsRelatedImpl: GetConversationsRelatedImpl): GetConversationsRelated

    @Binds
    fun bindsUnlinkCustomer(unlinkCustomerImpl: UnlinkCustomerImpl): UnlinkCustomer

    @Binds
    fun bindsCurrentConversationSubscriptionImpl(subscribeToConversationImpl: CurrentConversationSubscriptionImpl): CurrentConversationSubscription

    @Binds
    fun bindsLinkConversations(linkConversationsImpl: LinkConversationsImpl): LinkConversations

    /**
     * Resolution uses types alone, so this line supplies MyWorkConversations from
     * MyWorkConversationsImpl, whatever the function is called.
     */
    @Binds
    fun bindsUpdateEmailConversationChannel(myWorkConversations: MyWorkConversationsImpl): MyWorkConversations

    @Binds
    fun bindsGetConversation(getConversationImpl: GetConversationImpl): GetConversation

    @Binds
    fun bindsGetViewCount(getViewCountImpl: GetViewCountImpl): GetViewCount

    @Binds
    fun bindsGetQueueViewCounts(getQueueViewCountsImpl: GetQueueViewCountsImpl): GetQueueViewCounts

    @Binds
    fun bindsGetSocialSenders(getSocialSendersImpl: GetSocialSendersImpl): GetSocialSenders

    @Binds
    fun bindsStartConversationSenders(startConversationSendersImpl: GetStartConversationSendersImpl): GetStartConversationSenders

    @Binds
    fun bindsObserveConversationsCount(observeConversationsCountImpl: ObserveMyWorkConversationsCountImpl): ObserveMyWorkConversationsCount

    @Binds
    fun bindsIsGuestCallConversation(isGuestCallConversationImpl: IsGuestCallConversationImpl): IsGuestCallConversation

    @Binds
    fun bindsSearchMessages(searchMessages: SearchMessagesImpl): SearchMessages

    /**
     * Only the types count here too: the parameter name getConversationImpl has no effect, and the
     * binding serves GetMacroExceptions from GetMacroExceptionsImpl.
     */
    @Binds
    fun bindGetMacroExceptions(getConversationImpl: GetMacroExceptionsImpl): GetMacroExceptions

    /**
     * Although it is named like a getter, this is an ordinary type binding that serves GetSenders
     * from GetSendersImpl, and nothing ever calls it.
     */
    @Binds
    fun getSenders(getSendersImpl: GetSendersImpl): GetSenders

    @Binds
    fun bindGetCustomViews(getCustomViewsImpl: GetCustomViewsImpl): GetCustomViews
}
