/*
 * Makes the contact and customer use cases injectable in ViewModels: four app Impl classes are
 * bound to their interfaces with @Binds, and the SDK customer use cases are built in @Provides
 * methods through their instance(...) factories. The provided use cases form a chain, with
 * SearchCustomerUseCase feeding CreateCustomerUseCase and both feeding NewConvLinkCustomerUseCase.
 * Nothing is scoped, so each request runs the factory again.
 */
package com.brarotro.conversations.app.di

import com.brarotro.conversations.app.usecase.contacts.GetCustomerProfile
import com.brarotro.conversations.app.usecase.contacts.GetCustomerProfileImpl
import com.brarotro.conversations.app.usecase.contacts.GetSuggestedCustomers
import com.brarotro.conversations.app.usecase.contacts.GetSuggestedCustomersImpl
import com.brarotro.conversations.app.usecase.contacts.SenderManagement
import com.brarotro.conversations.app.usecase.contacts.SenderManagementImpl
import com.brarotro.conversations.app.usecase.contacts.UpdateCustomerAttribute
import com.brarotro.conversations.app.usecase.contacts.UpdateCustomerAttributeImpl
import com.brarotro.conversations.sdk.managers.ContactsManager
import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.managers.PeopleManager
import com.brarotro.conversations.sdk.ui.usecase.conversation.create.NewConvLinkCustomerUseCase
import com.brarotro.conversations.sdk.ui.usecase.customer.CreateCustomerUseCase
import com.brarotro.conversations.sdk.ui.usecase.customer.GetBlockedDestinationsUseCase
import com.brarotro.conversations.sdk.ui.usecase.customer.LinkCustomerUseCase
import com.brarotro.conversations.sdk.ui.usecase.customer.SearchBlockableCustomersUseCase
import com.brarotro.conversations.sdk.ui.usecase.customer.SearchCustomerUseCase
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
internal interface ContactsUseCaseModule {
    @Binds
    fun bindsSenderManagement(senderManagementImpl: SenderManagementImpl): SenderManagement

    @Binds
    fun bindsUpdateCustomerAttribute(updateCustomerAttributeImpl: UpdateCustomerAttributeImpl): UpdateCustomerAttribute

    @Binds
    fun bindsGetCustomerProfile(getCustomerProfileImpl: GetCustomerProfileImpl): GetCustomerProfile

    @Binds
    fun bindsGetSuggestedCustomers(getSuggestedCustomersImpl: GetSuggestedCustomersImpl): GetSuggestedCustomers

    companion object {
        @Provides
        fun providesSearchCustomerUseCase(contactsManager: ContactsManager): SearchCustomerUseCase{
            return SearchCustomerUseCase.instance(contactsManager)
        }
        /**
         * Dagger matches on the GetBlockedDestinationsUseCase return type, not on this method's
         * blocklist wording.
         */
        @Provides
        fun providesCheckDestinationsBlocklistedUseCase(conversationsManager: ConversationsManager): GetBlockedDestinationsUseCase{
            return GetBlockedDestinationsUseCase.instance(conversationsManager)
        }

        @Provides
        fun providesCreateCustomerUseCase(
            peopleManager: PeopleManager,
            searchCustomerUseCase: SearchCustomerUseCase
        ): CreateCustomerUseCase {
            return CreateCustomerUseCase.instance(peopleManager, searchCustomerUseCase)
        }

        /**
         * Because SearchCustomerUseCase is unscoped, the instance passed here and the one inside
         * createCustomerUseCase come from two separate providesSearchCustomerUseCase calls.
         * LinkCustomerUseCase must be resolvable in the ViewModel graph for this method to
         * compile.
         */
        @Provides
        fun providesNewConvLinkCustomerUseCase(
            searchCustomerUseCase: SearchCustomerUseCase,
            createCustomerUseCase: CreateCustomerUseCase,
            linkCustomerUseCase: LinkCustomerUseCase
        ): NewConvLinkCustomerUseCase {
            return NewConvLinkCustomerUseCase.instance(
                searchCustomerUseCase,
                createCustomerUseCase,
                linkCustomerUseCase
            )
        }

        @Provides
        fun providesSearchBlockableCustomersUseCase(contactsManager: ContactsManager): SearchBlockableCustomersUseCase {
            return SearchBlockableCustomersUseCase.instance(contactsManager)
        }
    }
}
