/*
 * Builds the four email-chat view models for one SDK instance, conversation and agent, acting as
 * the ViewModelProvider.Factory that Compose's viewModel() calls. One repository, one draft
 * delegate and one queue-senders delegate are created with the factory and handed to several view
 * models, so those view models work on the same objects for as long as this factory lives. The
 * search and blocked-destination use cases are instead requested through instance() inside each
 * create call. create picks the branch with isAssignableFrom on the requested class and casts the
 * result to T. Any other class fails with an IllegalStateException.
 */
package com.brarotro.conversations.sdk.ui.chat.email

import android.content.Context

import androidx.compose.runtime.Immutable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.Language
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerViewModel
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessagesViewModel
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupViewModel
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel
import com.brarotro.conversations.sdk.ui.chat.email.delegates.DraftDelegate
import com.brarotro.conversations.sdk.ui.chat.email.delegates.QueueSendersDelegate
import com.brarotro.conversations.sdk.ui.chat.email.paging.EmailChatRepository
import com.brarotro.conversations.sdk.ui.chat.email.paging.EmailChatRepositoryImpl
import com.brarotro.conversations.sdk.ui.usecase.conversation.create.NewConvLinkCustomerUseCase
import com.brarotro.conversations.sdk.ui.usecase.customer.GetBlockedDestinationsUseCase
import com.brarotro.conversations.sdk.ui.usecase.customer.SearchBlockableCustomersUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Immutable
class EmailChatViewModelFactory(
    private val appContext: Context,
    private val sdk: ConversationsMobile,
    private val conversationId: String,
    private val agent: Agent,
) : ViewModelProvider.Factory {
    /**
     * The same dispatcher goes to the repository and to EmailMessagesViewModel, so the background
     * work of both runs on the shared Default pool.
     */
    private val workerDispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * Built once per factory; EmailMessagesViewModel gets it directly, and the composer and shared
     * view models reach it through draftDelegate.
     */
    private val emailChatRepository: EmailChatRepository =
        EmailChatRepositoryImpl(sdk, conversationId, workerDispatcher)

    /**
     * One instance is passed to the messages, composer and shared view models, so all three act on
     * the same delegate object.
     */
    private val draftDelegate =
        DraftDelegate(
            emailManager = sdk.email(),
            repository = emailChatRepository,
        )
    /**
     * EmailMessagesViewModel and EmailMessageSharedViewModel both receive this same instance.
     */
    private val queueSendersDelegate =
        QueueSendersDelegate(conversationId, sdk.contacts())

    /**
     * The when yields ViewModel values, and the unchecked cast to T holds only because each branch
     * builds exactly the class it tested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // isAssignableFrom is true when modelClass is this class or one of its supertypes. A
            // request for plain ViewModel therefore matches this first branch, so the branch order
            // decides the result.
            modelClass.isAssignableFrom(EmailMessagesViewModel::class.java) -> {
                EmailMessagesViewModel(
                    sdk = sdk,
                    conversationId = conversationId,
                    agent = agent,
                    draftDelegate = draftDelegate,
                    queueSendersDelegate = queueSendersDelegate,
                    defaultDispatcher = workerDispatcher,
                    repository = emailChatRepository,
                )
            }

            // These use cases are fetched here rather than held as fields, so instance() is called
            // again each time this view model is created.
            modelClass.isAssignableFrom(EmailMessageSetupViewModel::class.java) -> {
                val searchBlockableCustomersUseCase =
                    SearchBlockableCustomersUseCase.instance(sdk.contacts())

                val getBlockedDestinationsUseCase =
                    GetBlockedDestinationsUseCase.instance(sdk.conversations())

                EmailMessageSetupViewModel(
                    sdk = sdk,
                    searchCustomers = searchBlockableCustomersUseCase,
                    getBlockedDestinations = getBlockedDestinationsUseCase,
                    conversationId = conversationId,
                )
            }

            // Shares draftDelegate with the other view models. For the language, a profile with
            // portalUILanguageId null and languageId set yields languageId. A missing profile
            // yields Language.English.id.
            modelClass.isAssignableFrom(EmailComposerViewModel::class.java) -> {
                EmailComposerViewModel(
                    emailManager = sdk.email(),
                    conversationsManager = sdk.conversations(),
                    conversationId = conversationId,
                    draftDelegate = draftDelegate,
                    agentId = agent.id.orEmpty(),
                    // Portal UI language first, then profile language, then English
                    languageId =
                        agent.userProfile?.portalUILanguageId
                            ?: agent.userProfile?.languageId
                            ?: Language.English.id,
                    getBlockedDestinations =
                        GetBlockedDestinationsUseCase.instance(sdk.conversations()),
                    newConvLinkCustomer = NewConvLinkCustomerUseCase.instance(sdk),
                )
            }

            // This is the only branch that uses the application context. It gets the same draft
            // and queue-senders delegates as EmailMessagesViewModel, but no repository or
            // dispatcher of its own.
            modelClass.isAssignableFrom(EmailMessageSharedViewModel::class.java) -> {
                EmailMessageSharedViewModel(
                    context = appContext,
                    conversationsManager = sdk.conversations(),
                    emailManager = sdk.email(),
                    conversationId = conversationId,
                    agentId = agent.id.orEmpty(),
                    draftDelegate = draftDelegate,
                    queueSendersDelegate = queueSendersDelegate,
                    getBlockedDestinations =
                        GetBlockedDestinationsUseCase.instance(sdk.conversations()),
                )
            }

            else -> error("Unknown ViewModel class")
        } as T
}
