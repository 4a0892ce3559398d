/*
 * Tells Hilt which implementation to supply whenever a ViewModel, or anything in its graph, asks
 * for one of the five tag use-case interfaces. Because the module is installed in
 * ViewModelComponent, these bindings can be reached only through ViewModel-scoped injection, not
 * from activities or the singleton graph. @Binds adds no scope, so each injection gets the
 * implementation with whatever lifetime its own binding defines. Hilt must be able to construct
 * each Impl, typically through an @Inject constructor.
 */
package com.brarotro.conversations.app.di

import com.brarotro.conversations.app.usecase.tags.AddTagToConversation
import com.brarotro.conversations.app.usecase.tags.AddTagToConversationImpl
import com.brarotro.conversations.app.usecase.tags.DownloadTags
import com.brarotro.conversations.app.usecase.tags.DownloadTagsImpl
import com.brarotro.conversations.app.usecase.tags.GetConversationTags
import com.brarotro.conversations.app.usecase.tags.GetConversationTagsImpl
import com.brarotro.conversations.app.usecase.tags.RemoveTagFromConversation
import com.brarotro.conversations.app.usecase.tags.RemoveTagFromConversationImpl
import com.brarotro.conversations.app.usecase.tags.SearchTags
import com.brarotro.conversations.app.usecase.tags.SearchTagsImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface TagsUseCaseModule {

    @Binds
    fun bindsDownloadTags(downloadTagsImpl: DownloadTagsImpl): DownloadTags

    @Binds
    fun bindsSearchTags(searchTagsImpl: SearchTagsImpl): SearchTags

    @Binds
    fun bindsAddTagToConversation(addTagToConversationImpl: AddTagToConversationImpl): AddTagToConversation

    @Binds
    fun bindsRemoveTagFromConversation(removeTagFromConversationImpl: RemoveTagFromConversationImpl): RemoveTagFromConversation

    @Binds
    fun bindsGetConversationTags(getConversationTagsImpl: GetConversationTagsImpl): GetConversationTags
}
