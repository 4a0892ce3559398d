/*
 * Supplies the forms and disposition use cases to ViewModels through Hilt's ViewModelComponent,
 * building each one by hand with @Provides. Searching and downloading go through FormsRepo, while
 * assigning, unassigning and disposition changes go through FormsManager. The Impls from the other
 * package are constructed here directly, so they need no injectable constructor of their own.
 * Nothing is scoped, so every injection builds a new object.
 */
package com.brarotro.conversations.app.di

import com.brarotro.conversations.app.repositories.FormsRepo
import com.brarotro.conversations.app.usecase.forms.AssignForm
import com.brarotro.conversations.app.usecase.forms.DeleteDisposition
import com.brarotro.conversations.app.usecase.forms.DownloadForms
import com.brarotro.conversations.app.usecase.forms.GetConversationForm
import com.brarotro.conversations.app.usecase.forms.GetConversationFormImpl
import com.brarotro.conversations.app.usecase.forms.SearchForms
import com.brarotro.conversations.app.usecase.forms.UnAssignForm
import com.brarotro.conversations.app.usecase.forms.UpdateDisposition
import com.brarotro.conversations.app.utils.toDbCaseInsensitiveContains
import com.brarotro.conversations.sdk.managers.FormsManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

import unnamed.AssignFormImpl
import unnamed.DeleteDispositionImpl
import unnamed.DownloadFormsImpl
import unnamed.UnAssignFormImpl
import unnamed.UpdateDispositionImpl

@InstallIn(ViewModelComponent::class)
@Module
internal class FormsUseCaseModule {

    @Provides
    fun provideSearchFormsUseCase(formsRepo: FormsRepo): SearchForms {
        // SearchForms is implemented as a lambda that converts each query with
        // toDbCaseInsensitiveContains, so the repository only ever receives the converted form.
        // The captured FormsRepo is the shared @Singleton instance bound in RepositoryModule.
        return SearchForms { formsRepo.searchForms(it.toDbCaseInsensitiveContains()) }
    }

    @Provides
    fun provideDownloadForms(formsRepo: FormsRepo): DownloadForms {
        return DownloadFormsImpl(formsRepo)
    }

    @Provides
    fun provideAssignFormsUseCase(formsManager: FormsManager): AssignForm {
        return AssignFormImpl(formsManager)
    }

    @Provides
    fun provideUnAssignFormsUseCase(formsManager: FormsManager): UnAssignForm {
        return UnAssignFormImpl(formsManager)
    }

    @Provides
    fun provideDeleteDisposition(formsManager: FormsManager): DeleteDisposition {
        return DeleteDispositionImpl(formsManager)
    }

    @Provides
    fun provideUpdateDisposition(formsManager: FormsManager): UpdateDisposition {
        return UpdateDispositionImpl(formsManager)
    }

    @Provides
    fun provideGetConversationForm(getConversationFormImpl: GetConversationFormImpl): GetConversationForm {
        // Dagger builds GetConversationFormImpl from its own bindings, and this method simply
        // returns it as the interface, which has the same effect as a @Binds entry.
        return getConversationFormImpl
    }
}
