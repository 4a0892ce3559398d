/*
 * Builds ConversationDetailsViewModel instances from sixteen providers. These cover conversation
 * updates, agent lookup, form assignment and download, dispositions, tags, analytics, error
 * handling and a coroutine dispatcher. Each get() call resolves every provider once, in a fixed
 * order, and hands the sixteen values to newInstance, which calls the view model's constructor.
 * create builds a factory from providers, and newInstance builds a view model from values a caller
 * already holds. All arguments are positional, so the order in the constructor, create, get and
 * newInstance must stay aligned.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager;
import com.brarotro.conversations.app.usecase.agent.GetAgent;
import com.brarotro.conversations.app.usecase.conversations.handling.UpdateConversation;
import com.brarotro.conversations.app.usecase.forms.AssignForm;
import com.brarotro.conversations.app.usecase.forms.DeleteDisposition;
import com.brarotro.conversations.app.usecase.forms.DownloadForms;
import com.brarotro.conversations.app.usecase.forms.GetConversationForm;
import com.brarotro.conversations.app.usecase.forms.UnAssignForm;
import com.brarotro.conversations.app.usecase.forms.UpdateDisposition;
import com.brarotro.conversations.app.usecase.tags.AddTagToConversation;
import com.brarotro.conversations.app.usecase.tags.DownloadTags;
import com.brarotro.conversations.app.usecase.tags.GetConversationTags;
import com.brarotro.conversations.app.usecase.tags.RemoveTagFromConversation;
import com.brarotro.conversations.app.usecase.tags.SearchTags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata records the IoDispatcher qualifier. It applies to the injected
 * CoroutineDispatcher, so dispatcherProvider is bound to that qualified dispatcher rather than to
 * an unqualified one.
 */
@ScopeMetadata
@QualifierMetadata("com.brarotro.conversations.app.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ConversationDetailsViewModel_Factory implements Factory<ConversationDetailsViewModel> {
  // Use case that saves changes to the conversation. Like every field here it is a provider, so
  // its value is resolved only when get() runs.
  private final Provider<UpdateConversation> updateConversationProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<GetAgent> getAgentProvider;

  // Form handling uses four providers in a row: assign a form, unassign it, download forms, and
  // fetch the conversation's current form.
  private final Provider<AssignForm> assignFormProvider;

  private final Provider<UnAssignForm> unAssignFormProvider;

  private final Provider<DownloadForms> downloadFormsProvider;

  private final Provider<GetConversationForm> getConversationFormProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  // The disposition pair follows: update first, then delete.
  private final Provider<UpdateDisposition> updateDispositionProvider;

  private final Provider<DeleteDisposition> deleteDispositionProvider;

  // Five tag providers follow: search, download, add to the conversation, fetch the conversation's
  // tags, and remove.
  private final Provider<SearchTags> searchTagsProvider;

  private final Provider<DownloadTags> downloadTagsProvider;

  private final Provider<AddTagToConversation> addTagToConversationProvider;

  private final Provider<GetConversationTags> getConversationTagsProvider;

  private final Provider<RemoveTagFromConversation> removeTagFromConversationProvider;

  // Resolves the dispatcher, which is passed last to the view model; per the qualifier metadata it
  // is the IoDispatcher-qualified one.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // Stores the providers without calling them, so building the factory resolves no dependency. A
  // provider that fails shows up only once get() runs.
  public ConversationDetailsViewModel_Factory(
      Provider<UpdateConversation> updateConversationProvider,
      Provider<ErrorManager> errorManagerProvider, Provider<GetAgent> getAgentProvider,
      Provider<AssignForm> assignFormProvider, Provider<UnAssignForm> unAssignFormProvider,
      Provider<DownloadForms> downloadFormsProvider,
      Provider<GetConversationForm> getConversationFormProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UpdateDisposition> updateDispositionProvider,
      Provider<DeleteDisposition> deleteDispositionProvider, Provider<SearchTags> searchTagsProvider,
      Provider<DownloadTags> downloadTagsProvider,
      Provider<AddTagToConversation> addTagToConversationProvider,
      Provider<GetConversationTags> getConversationTagsProvider,
      Provider<RemoveTagFromConversation> removeTagFromConversationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.updateConversationProvider = updateConversationProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.getAgentProvider = getAgentProvider;
    this.assignFormProvider = assignFormProvider;
    this.unAssignFormProvider = unAssignFormProvider;
    this.downloadFormsProvider = downloadFormsProvider;
    this.getConversationFormProvider = getConversationFormProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.updateDispositionProvider = updateDispositionProvider;
    this.deleteDispositionProvider = deleteDispositionProvider;
    this.searchTagsProvider = searchTagsProvider;
    this.downloadTagsProvider = downloadTagsProvider;
    this.addTagToConversationProvider = addTagToConversationProvider;
    this.getConversationTagsProvider = getConversationTagsProvider;
    this.removeTagFromConversationProvider = removeTagFromConversationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ConversationDetailsViewModel get() {
    // Resolves all sixteen providers left to right, from updateConversationProvider to
    // dispatcherProvider. If any provider throws, the build stops and no view model is returned.
    // Every successful call produces a new view model.
    return newInstance(updateConversationProvider.get(), errorManagerProvider.get(), getAgentProvider.get(), assignFormProvider.get(), unAssignFormProvider.get(), downloadFormsProvider.get(), getConversationFormProvider.get(), analyticsManagerProvider.get(), updateDispositionProvider.get(), deleteDispositionProvider.get(), searchTagsProvider.get(), downloadTagsProvider.get(), addTagToConversationProvider.get(), getConversationTagsProvider.get(), removeTagFromConversationProvider.get(), dispatcherProvider.get());
  }

  // Static shortcut for the constructor. The sixteen parameter types are all distinct, so passing
  // two of them in swapped positions fails to compile rather than binding the wrong provider.
  public static ConversationDetailsViewModel_Factory create(
      Provider<UpdateConversation> updateConversationProvider,
      Provider<ErrorManager> errorManagerProvider, Provider<GetAgent> getAgentProvider,
      Provider<AssignForm> assignFormProvider, Provider<UnAssignForm> unAssignFormProvider,
      Provider<DownloadForms> downloadFormsProvider,
      Provider<GetConversationForm> getConversationFormProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UpdateDisposition> updateDispositionProvider,
      Provider<DeleteDisposition> deleteDispositionProvider, Provider<SearchTags> searchTagsProvider,
      Provider<DownloadTags> downloadTagsProvider,
      Provider<AddTagToConversation> addTagToConversationProvider,
      Provider<GetConversationTags> getConversationTagsProvider,
      Provider<RemoveTagFromConversation> removeTagFromConversationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ConversationDetailsViewModel_Factory(updateConversationProvider, errorManagerProvider, getAgentProvider, assignFormProvider, unAssignFormProvider, downloadFormsProvider, getConversationFormProvider, analyticsManagerProvider, updateDispositionProvider, deleteDispositionProvider, searchTagsProvider, downloadTagsProvider, addTagToConversationProvider, getConversationTagsProvider, removeTagFromConversationProvider, dispatcherProvider);
  }

  // Builds the view model directly from resolved values, with no providers involved. It takes the
  // same sixteen dependencies in the same order as get passes them.
  public static ConversationDetailsViewModel newInstance(UpdateConversation updateConversation,
      ErrorManager errorManager, GetAgent getAgent, AssignForm assignForm,
      UnAssignForm unAssignForm, DownloadForms downloadForms,
      GetConversationForm getConversationForm, AnalyticsManager analyticsManager,
      UpdateDisposition updateDisposition, DeleteDisposition deleteDisposition,
      SearchTags searchTags, DownloadTags downloadTags, AddTagToConversation addTagToConversation,
      GetConversationTags getConversationTags, RemoveTagFromConversation removeTagFromConversation,
      CoroutineDispatcher dispatcher) {
    // This argument order is the constructor's order. Adding or removing a dependency means
    // changing this line together with get, create, the factory constructor and the fields.
    return new ConversationDetailsViewModel(updateConversation, errorManager, getAgent, assignForm, unAssignForm, downloadForms, getConversationForm, analyticsManager, updateDisposition, deleteDisposition, searchTags, downloadTags, addTagToConversation, getConversationTags, removeTagFromConversation, dispatcher);
  }
}
