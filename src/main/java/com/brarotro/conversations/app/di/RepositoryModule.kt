/*
 * Binds each repository interface to its implementation in SingletonComponent, making the
 * repositories injectable from anywhere, including the ViewModel-level use-case modules. Only
 * ConversationsRepo and FormsRepo are @Singleton here. The other six bindings are unscoped, so
 * each injection creates a new Impl unless that class declares a scope itself.
 */
package com.brarotro.conversations.app.di

import com.brarotro.conversations.app.repositories.AgentRepo
import com.brarotro.conversations.app.repositories.AgentRepoImpl
import com.brarotro.conversations.app.repositories.ContactsRepo
import com.brarotro.conversations.app.repositories.ContactsRepoImpl
import com.brarotro.conversations.app.repositories.ConversationsRepo
import com.brarotro.conversations.app.repositories.ConversationsRepoImpl
import com.brarotro.conversations.app.repositories.FormsRepo
import com.brarotro.conversations.app.repositories.FormsRepoImpl
import com.brarotro.conversations.app.repositories.MessagesRepo
import com.brarotro.conversations.app.repositories.MessagesRepoImpl
import com.brarotro.conversations.app.repositories.PeopleRepo
import com.brarotro.conversations.app.repositories.PeopleRepoImpl
import com.brarotro.conversations.app.repositories.QueueRepo
import com.brarotro.conversations.app.repositories.QueueRepoImpl
import com.brarotro.conversations.app.repositories.TagRepo
import com.brarotro.conversations.app.repositories.TagRepoImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal interface RepositoryModule {

    @Binds
    @Singleton
    fun bindsConversationsRepo(conversationRepo: ConversationsRepoImpl): ConversationsRepo

    /**
     * Unscoped: two classes that inject AgentRepo receive separate AgentRepoImpl objects.
     */
    @Binds
    fun bindsAgentRepo(agentRepo: AgentRepoImpl): AgentRepo

    @Binds
    fun bindsPeopleRepo(peopleRepo: PeopleRepoImpl): PeopleRepo

    @Binds
    fun bindsQueuesRepo(queueRepo: QueueRepoImpl): QueueRepo

    @Binds
    fun bindsContactsRepo(contactsRepoImpl: ContactsRepoImpl): ContactsRepo

    /**
     * Scoped like the conversations repository, so FormsUseCaseModule's search lambda and every
     * other consumer share this one instance.
     */
    @Binds
    @Singleton
    fun bindsFormsRepo(formsRepoImpl: FormsRepoImpl): FormsRepo

    @Binds
    fun bindsTagRepo(tagRepoImpl: TagRepoImpl): TagRepo

    @Binds
    fun bindsMessagesRepo(messagesRepo: MessagesRepoImpl): MessagesRepo
}
