/*
 * Builds one of 33 view models, picked by an integer id fixed at construction, and wires each
 * one's dependencies from two object graphs. The constructor only stores the application graph,
 * the view-model graph and the id. get() then switches on the id and builds the use cases,
 * repositories and managers that the chosen view model's constructor takes. Singleton-level pieces
 * are read through component or viewModelComponent.singletonComponent, and per-view-model helpers
 * through viewModelComponent. Each call to get() runs the constructors again, so the view model
 * and every object made with new in its branch are fresh, while objects from the graphs' providers
 * and accessors are whatever those return.
 */
package unnamed;

import com.brarotro.conversations.app.ApplicationComponentImpl;
import com.brarotro.conversations.app.ViewModelComponentImpl;
import com.brarotro.conversations.app.di.ContactsUseCaseModule_Companion_ProvidesCheckDestinationsBlocklistedUseCaseFactory;
import com.brarotro.conversations.app.di.ContactsUseCaseModule_Companion_ProvidesCreateCustomerUseCaseFactory;
import com.brarotro.conversations.app.di.ContactsUseCaseModule_Companion_ProvidesNewConvLinkCustomerUseCaseFactory;
import com.brarotro.conversations.app.di.ContactsUseCaseModule_Companion_ProvidesSearchBlockableCustomersUseCaseFactory;
import com.brarotro.conversations.app.di.ContactsUseCaseModule_Companion_ProvidesSearchCustomerUseCaseFactory;
import com.brarotro.conversations.app.di.ConversationUseCaseModule_Companion_ProvidesLinkCustomerFactory;
import com.brarotro.conversations.app.di.CoroutinesModule_ProvidesDefaultDispatcherFactory;
import com.brarotro.conversations.app.di.CoroutinesModule_ProvidesIoDispatcherFactory;
import com.brarotro.conversations.app.di.FormsUseCaseModule_ProvideAssignFormsUseCaseFactory;
import com.brarotro.conversations.app.di.FormsUseCaseModule_ProvideDeleteDispositionFactory;
import com.brarotro.conversations.app.di.FormsUseCaseModule_ProvideDownloadFormsFactory;
import com.brarotro.conversations.app.di.FormsUseCaseModule_ProvideGetConversationFormFactory;
import com.brarotro.conversations.app.di.FormsUseCaseModule_ProvideSearchFormsUseCaseFactory;
import com.brarotro.conversations.app.di.FormsUseCaseModule_ProvideUnAssignFormsUseCaseFactory;
import com.brarotro.conversations.app.di.FormsUseCaseModule_ProvideUpdateDispositionFactory;
import com.brarotro.conversations.app.di.ManagersModule_Companion_ProvidesBuildVersionFactory;
import com.brarotro.conversations.app.di.ManagersModule_Companion_ProvidesConnectivityManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideContextCardsManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideEmailManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideLivechatManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideMacrosManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideMessagesManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvidePeopleManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideQueuesManagerFactory;
import com.brarotro.conversations.app.managers.LocaleManagerImpl;
import com.brarotro.conversations.app.managers.OptionsManager;
import com.brarotro.conversations.app.managers.SessionManager;
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager;
import com.brarotro.conversations.app.notifications.MessageNotificationHelper;
import com.brarotro.conversations.app.repositories.ContactsRepoImpl;
import com.brarotro.conversations.app.repositories.ConversationsRepo;
import com.brarotro.conversations.app.repositories.FormsRepo;
import com.brarotro.conversations.app.repositories.MessagesRepoImpl;
import com.brarotro.conversations.app.ui.LoginActivityViewModel;
import com.brarotro.conversations.app.ui.MainViewModel;
import com.brarotro.conversations.app.ui.SplashActivityViewModel;
import com.brarotro.conversations.app.ui.agent.AgentProfileViewModel;
import com.brarotro.conversations.app.ui.call.CallViewModel;
import com.brarotro.conversations.app.ui.call.transfer.agent.CallTransferToAgentViewModel;
import com.brarotro.conversations.app.ui.call.transfer.numbers.CallTransferToNumberViewModel;
import com.brarotro.conversations.app.ui.call.transfer.queue.CallTransferToQueueViewModel;
import com.brarotro.conversations.app.ui.call.wrapup.WrapUpViewModel;
import com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeViewModel;
import com.brarotro.conversations.app.ui.compose.composables.queue.SelectQueueViewModel;
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationViewModel;
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationViewModel;
import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingViewModel;
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerViewModel;
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentViewModel;
import com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.TotpCodePreviewViewModel;
import com.brarotro.conversations.app.ui.conversations.CurrentConversationViewModel;
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatViewModel;
import com.brarotro.conversations.app.ui.conversations.create.CreateInternalConversationViewModel;
import com.brarotro.conversations.app.ui.conversations.handling.cards.CustomContextCardViewModel;
import com.brarotro.conversations.app.ui.conversations.handling.customer.CustomerInformationViewModel;
import com.brarotro.conversations.app.ui.conversations.handling.customer.history.ConversationsHistoryViewModel;
import com.brarotro.conversations.app.ui.conversations.handling.customer.search.SearchCustomerViewModel;
import com.brarotro.conversations.app.ui.conversations.handling.details.ConversationDetailsViewModel;
import com.brarotro.conversations.app.ui.conversations.handling.details.form.FormsViewModel;
import com.brarotro.conversations.app.ui.conversations.handling.related.ConversationsRelatedViewModel;
import com.brarotro.conversations.app.ui.conversations.handling.setup.AssigneeViewModel;
import com.brarotro.conversations.app.ui.conversations.handling.setup.ConversationSetupViewModel;
import com.brarotro.conversations.app.ui.conversations.handling.setup.QueueViewModel;
import com.brarotro.conversations.app.ui.conversations.list.ConversationsViewModel;
import com.brarotro.conversations.app.ui.conversations.search.ConversationsSearchViewModel;
import com.brarotro.conversations.app.ui.views.input.TextInputViewModel;
import com.brarotro.conversations.app.usecase.ChangeLanguageImpl;
import com.brarotro.conversations.app.usecase.GetNetworkStateImpl;
import com.brarotro.conversations.app.usecase.ObserveNetworkState;
import com.brarotro.conversations.app.usecase.agent.AgentConversationMessageImpl;
import com.brarotro.conversations.app.usecase.agent.AgentCredentialsImpl;
import com.brarotro.conversations.app.usecase.agent.AgentIdentifyImpl;
import com.brarotro.conversations.app.usecase.agent.ChangeAgentStatusImpl;
import com.brarotro.conversations.app.usecase.agent.ChangeQueueAvailabilityImpl;
import com.brarotro.conversations.app.usecase.agent.GetAgentStatusImpl;
import com.brarotro.conversations.app.usecase.agent.GetAgentZoneIdImpl;
import com.brarotro.conversations.app.usecase.agent.GetAssignedQueuesAvailabilityImpl;
import com.brarotro.conversations.app.usecase.agent.GetAssigneesImpl;
import com.brarotro.conversations.app.usecase.agent.GetCustomAgentStatuses;
import com.brarotro.conversations.app.usecase.agent.GetMeImpl;
import com.brarotro.conversations.app.usecase.agent.GetQueueAvailabilityImpl;
import com.brarotro.conversations.app.usecase.agent.HasIbssoTokenImpl;
import com.brarotro.conversations.app.usecase.agent.IsAtomicPermissionEnabledImpl;
import com.brarotro.conversations.app.usecase.agent.IsShortIdEnabledImpl;
import com.brarotro.conversations.app.usecase.agent.ObserveAgentImpl;
import com.brarotro.conversations.app.usecase.agent.SubscribeAgent;
import com.brarotro.conversations.app.usecase.agent.UpdateAgentProfileImpl;
import com.brarotro.conversations.app.usecase.call.GetTransferCallAgentsImpl;
import com.brarotro.conversations.app.usecase.call.GetTransferCallNumbersImpl;
import com.brarotro.conversations.app.usecase.call.GetWrapUpTimeImpl;
import com.brarotro.conversations.app.usecase.call.IsTransferToAnyNumberAllowedImpl;
import com.brarotro.conversations.app.usecase.call.PostponeWrapUpImpl;
import com.brarotro.conversations.app.usecase.call.PullCallOnHoldImpl;
import com.brarotro.conversations.app.usecase.call.PutCallOnHoldImpl;
import com.brarotro.conversations.app.usecase.call.TransferCallImpl;
import com.brarotro.conversations.app.usecase.call.webrtc.GetActiveCallImpl;
import com.brarotro.conversations.app.usecase.cards.custom.ForwardCustomContextCardImpl;
import com.brarotro.conversations.app.usecase.cards.custom.GetCustomContextCardImpl;
import com.brarotro.conversations.app.usecase.cards.custom.GetCustomContextCardsImpl;
import com.brarotro.conversations.app.usecase.contacts.GetCustomerProfileImpl;
import com.brarotro.conversations.app.usecase.contacts.GetSendersImpl;
import com.brarotro.conversations.app.usecase.contacts.GetSocialSendersImpl;
import com.brarotro.conversations.app.usecase.contacts.GetStartConversationSendersImpl;
import com.brarotro.conversations.app.usecase.contacts.GetSuggestedCustomersImpl;
import com.brarotro.conversations.app.usecase.contacts.UpdateCustomerAttributeImpl;
import com.brarotro.conversations.app.usecase.conversations.CreateEmailConversationImpl;
import com.brarotro.conversations.app.usecase.conversations.CreateInternalConversationImpl;
import com.brarotro.conversations.app.usecase.conversations.CurrentConversationSubscriptionImpl;
import com.brarotro.conversations.app.usecase.conversations.DraftDeleteImpl;
import com.brarotro.conversations.app.usecase.conversations.GetConversationImpl;
import com.brarotro.conversations.app.usecase.conversations.GetConversationViewImpl;
import com.brarotro.conversations.app.usecase.conversations.GetConversationsRelatedImpl;
import com.brarotro.conversations.app.usecase.conversations.GetCustomViewCountsImpl;
import com.brarotro.conversations.app.usecase.conversations.GetCustomViewsImpl;
import com.brarotro.conversations.app.usecase.conversations.GetFromToSetup;
import com.brarotro.conversations.app.usecase.conversations.GetLastMessage;
import com.brarotro.conversations.app.usecase.conversations.GetQueueViewCountsImpl;
import com.brarotro.conversations.app.usecase.conversations.GetViewCountImpl;
import com.brarotro.conversations.app.usecase.conversations.InfoMessages;
import com.brarotro.conversations.app.usecase.conversations.IsGuestCallConversationImpl;
import com.brarotro.conversations.app.usecase.conversations.LinkConversationsImpl;
import com.brarotro.conversations.app.usecase.conversations.MarkConversationAsSeenImpl;
import com.brarotro.conversations.app.usecase.conversations.MarkMessageAsUnseenImpl;
import com.brarotro.conversations.app.usecase.conversations.MyWorkConversationsImpl;
import com.brarotro.conversations.app.usecase.conversations.ObserveMyWorkConversationsCountImpl;
import com.brarotro.conversations.app.usecase.conversations.SearchMessagesImpl;
import com.brarotro.conversations.app.usecase.conversations.SubscribeMyWorkConversationsCount;
import com.brarotro.conversations.app.usecase.conversations.SubscribeMyWorkConversationsEvents;
import com.brarotro.conversations.app.usecase.conversations.handling.AssignConversationImpl;
import com.brarotro.conversations.app.usecase.conversations.handling.ChangeConversationQueueImpl;
import com.brarotro.conversations.app.usecase.conversations.handling.GetConversationsHistoryImpl;
import com.brarotro.conversations.app.usecase.conversations.handling.UnlinkCustomerImpl;
import com.brarotro.conversations.app.usecase.conversations.handling.UpdateConversationImpl;
import com.brarotro.conversations.app.usecase.forms.GetConversationFormImpl;
import com.brarotro.conversations.app.usecase.livechat.GetLivechatWidgetImpl;
import com.brarotro.conversations.app.usecase.login.RestartAppImpl;
import com.brarotro.conversations.app.usecase.login.SendLogoutIntentImpl;
import com.brarotro.conversations.app.usecase.login.UpdateTotpImpl;
import com.brarotro.conversations.app.usecase.macros.GetMacroExceptionsImpl;
import com.brarotro.conversations.app.usecase.queues.GetQueueImpl;
import com.brarotro.conversations.app.usecase.queues.SearchQueuesImpl;
import com.brarotro.conversations.app.usecase.tags.AddTagToConversationImpl;
import com.brarotro.conversations.app.usecase.tags.DownloadTagsImpl;
import com.brarotro.conversations.app.usecase.tags.GetConversationTagsImpl;
import com.brarotro.conversations.app.usecase.tags.RemoveTagFromConversationImpl;
import com.brarotro.conversations.app.usecase.tags.SearchTagsImpl;
import com.brarotro.conversations.sdk.ConversationsMobile;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factory for ViewModels.
 */
public final class ViewModelFactory implements Provider {
  /**
   * Application-wide graph. It is used both directly and, in many cases, through
   * viewModelComponent.singletonComponent. The code does not show these to be the same object, so keep each
   * argument on the path it already uses.
   */
  public final ApplicationComponentImpl component;

  /**
   * Source of the per-view-model pieces this file reads: error manager, app login, agent queues,
   * supported conversation statuses, sender management, security restrictions and the forms
   * use-case module. Its singletonComponent field gives a second route to singleton-level
   * providers and accessors, which most branches use next to component.
   */
  public final ViewModelComponentImpl viewModelComponent;

  /**
   * Selects the branch in get(). Values 0 to 32 each map to one view model, named by the comment
   * on its case, and any other value reaches the default and throws. The field is final, so one
   * factory yields one kind of view model on every call. For example, a factory built with 23
   * returns a new MainViewModel each time.
   */
  public final int id;

  /**
   * Stores its three arguments without checking them, so building a factory creates no
   * dependencies. A bad id only shows up when get() is called, and a null graph only fails where
   * the taken branch dereferences it.
   */
  public ViewModelFactory(ApplicationComponentImpl component, ViewModelComponentImpl viewModelComponent, int id) {
    this.component = component;
    this.viewModelComponent = viewModelComponent;
    this.id = id;
  }

  /**
   * Builds the view model selected by id.
   */
  @Override
  public final Object get() {
    // The final fields are copied into locals once. Since the fields cannot change, the switch
    // sees the same graphs and id as the fields do.
    ApplicationComponentImpl component = this.component;
    ViewModelComponentImpl viewModelComponent = this.viewModelComponent;
    int id = this.id;
    // Each case is a single return expression, so all dependencies for one view model are built
    // right before its constructor runs, in Java's order: arguments left to right, inner calls
    // before outer ones. Adding a view model means adding a case with a new id that the factory's
    // creator passes in.
    switch (id) {
      // Both ChangeAgentStatusImpl and ChangeQueueAvailabilityImpl take an analytics manager. Each
      // is fetched separately, one through component and one through viewModelComponent.singletonComponent.
      // RestartAppImpl is nested inside ChangeLanguageImpl, and both receive the application
      // context.
      case 0: // com.brarotro.conversations.app.ui.agent.AgentProfileViewModel
        // Arguments are positional, so their order must match the AgentProfileViewModel
        // constructor exactly. Swapping two arguments of the same type would still compile but
        // hand each parameter the wrong object. The session manager is read four times: inside
        // ChangeAgentStatusImpl and as a direct argument through component, and inside GetMeImpl
        // and ObserveAgentImpl through viewModelComponent.singletonComponent. The application
        // context is requested three times, once for each object that takes it.
        return new AgentProfileViewModel(
            ViewModelComponentImpl.provideErrorManager(viewModelComponent),
            new ChangeAgentStatusImpl(component.agentsManager(),
                (SessionManager) component.sessionManager.get(),
                (AnalyticsManager) component.analyticsManager.get()),
            (GetCustomAgentStatuses) component.customAgentStatuses.get(),
            new GetMeImpl(viewModelComponent.singletonComponent.agentsManager(),
                (SessionManager) viewModelComponent.singletonComponent.sessionManager.get()),
            new UpdateAgentProfileImpl(viewModelComponent.singletonComponent.agentsManager()),
            new ChangeLanguageImpl(
                ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.contextModule),
                new RestartAppImpl(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.contextModule))),
            new GetAssignedQueuesAvailabilityImpl(
                ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.contextModule),
                viewModelComponent.singletonComponent.agentUseCase(),
                viewModelComponent.getAgentQueues(),
                viewModelComponent.singletonComponent.agentsManager()),
            new ChangeQueueAvailabilityImpl(viewModelComponent.singletonComponent.agentUseCase(),
                viewModelComponent.singletonComponent.agentsManager(),
                (AnalyticsManager) viewModelComponent.singletonComponent.analyticsManager.get()),
            component.featureFlagUseCase(),
            (SessionManager) component.sessionManager.get(),
            new ObserveAgentImpl((SessionManager) viewModelComponent.singletonComponent.sessionManager.get()));

      case 1: // com.brarotro.conversations.app.ui.conversations.handling.setup.AssigneeViewModel
        // GetAssigneesImpl pairs agentsManager with viewModelComponent.getAgentQueues(), while the
        // queue availability read and change use cases each call agentsManager() again. The last
        // argument is cast to CoroutineScope. If component.cancelScope yielded another type, a
        // ClassCastException would be thrown when this branch runs.
        return new AssigneeViewModel(
            component.agentUseCase(),
            new GetAssigneesImpl(viewModelComponent.singletonComponent.agentsManager(), viewModelComponent.getAgentQueues()),
            new GetQueueAvailabilityImpl(viewModelComponent.singletonComponent.agentsManager()),
            new ChangeQueueAvailabilityImpl(viewModelComponent.singletonComponent.agentUseCase(),
                viewModelComponent.singletonComponent.agentsManager(),
                (AnalyticsManager) viewModelComponent.singletonComponent.analyticsManager.get()),
            ViewModelComponentImpl.provideErrorManager(viewModelComponent),
            component.featureFlagUseCase(),
            (CoroutineScope) component.cancelScope.get());

      case 2: // com.brarotro.conversations.app.ui.call.transfer.agent.CallTransferToAgentViewModel
        // TransferCallImpl is built anew over conversationsManager, so the agent, number and queue
        // transfer view models (ids 2, 3 and 4) each get their own instance.
        // GetTransferCallAgentsImpl combines agentsManager with the agent-id and feature-flag use
        // cases, all taken through viewModelComponent.singletonComponent.
        return new CallTransferToAgentViewModel(
            new TransferCallImpl(viewModelComponent.singletonComponent.conversationsManager()),
            ViewModelComponentImpl.provideErrorManager(viewModelComponent),
            new GetTransferCallAgentsImpl(viewModelComponent.singletonComponent.agentsManager(),
                viewModelComponent.singletonComponent.agentIdUseCase(),
                viewModelComponent.singletonComponent.featureFlagUseCase()));

      case 3: // com.brarotro.conversations.app.ui.call.transfer.numbers.CallTransferToNumberViewModel
        // Two IsTransferToAnyNumberAllowedImpl objects are built here. One is nested in
        // ContactsRepoImpl and built on agentsManager and the session manager through
        // viewModelComponent.singletonComponent. The other is the view model's last argument and
        // is built on the same two taken from component. The repository sits inside
        // GetTransferCallNumbersImpl, and the use case and the repository each request the
        // application context separately.
        return new CallTransferToNumberViewModel(
            new TransferCallImpl(viewModelComponent.singletonComponent.conversationsManager()),
            ViewModelComponentImpl.provideErrorManager(viewModelComponent),
            new GetTransferCallNumbersImpl(
                ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.contextModule),
                new ContactsRepoImpl(
                    ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.contextModule),
                    viewModelComponent.singletonComponent.contactsManager(),
                    new IsTransferToAnyNumberAllowedImpl(viewModelComponent.singletonComponent.agentsManager(),
                        (SessionManager) viewModelComponent.singletonComponent.sessionManager.get()))),
            new IsTransferToAnyNumberAllowedImpl(component.agentsManager(),
                (SessionManager) component.sessionManager.get()));

      case 4: // com.brarotro.conversations.app.ui.call.transfer.queue.CallTransferToQueueViewModel
        // Takes the queue repository from component through the static queueRepo accessor, a new
        // TransferCallImpl, the error manager and the default dispatcher. It has no context,
        // session or agent dependencies, unlike the other two transfer branches.
        return new CallTransferToQueueViewModel(
            ApplicationComponentImpl.queueRepo(component),
            new TransferCallImpl(viewModelComponent.singletonComponent.conversationsManager()),
            ViewModelComponentImpl.provideErrorManager(viewModelComponent),
            CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());

      case 5: // com.brarotro.conversations.app.ui.call.CallViewModel
        // Direct managers from component (session, auth, call, analytics) sit next to use cases
        // built on conversationsManager and contactsManager through
        // viewModelComponent.singletonComponent. component.authManager() is called twice, once as
        // a direct argument and once inside HasIbssoTokenImpl. The application context from
        // component.contextModule comes last, after the default dispatcher.
        return new CallViewModel(
            ApplicationComponentImpl.agentCredentials(component),
            new GetConversationImpl(viewModelComponent.singletonComponent.conversationsManager()),
            (SessionManager) component.sessionManager.get(),
            component.authManager(),
            component.callManager(),
            (AnalyticsManager) component.analyticsManager.get(),
            new PutCallOnHoldImpl(viewModelComponent.singletonComponent.conversationsManager()),
            new PullCallOnHoldImpl(viewModelComponent.singletonComponent.conversationsManager()),
            new GetSendersImpl(viewModelComponent.singletonComponent.contactsManager()),
            new HasIbssoTokenImpl(component.authManager()),
            CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher(),
            ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));

      case 6: // com.brarotro.conversations.app.ui.conversations.chat.ConversationChatViewModel
        // Four SDK managers (macros, livechat, email, messages) are each obtained by a separate
        // provide call, and each call invokes get() on the conversationsMobile provider again.
        // SendLogoutIntentImpl nests its own HasIbssoTokenImpl over component.authManager().
        // MyWorkConversationsImpl wraps the repository from conversationsRepoProvider. An
        // exception from any of these providers aborts the whole expression, so no view model is
        // returned.
        return new ConversationChatViewModel(
            new AgentConversationMessageImpl((OptionsManager) viewModelComponent.singletonComponent.optionsManager.get()),
            new UpdateConversationImpl(viewModelComponent.singletonComponent.conversationsManager()),
            ViewModelComponentImpl.provideErrorManager(viewModelComponent),
            (AnalyticsManager) component.analyticsManager.get(),
            component.agentUseCase(),
            (SessionManager) component.sessionManager.get(),
            (MessageNotificationHelper) component.messageNotificationHelper.get(),
            new SendLogoutIntentImpl(
                ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule),
                new HasIbssoTokenImpl(component.authManager())),
            new GetActiveCallImpl(viewModelComponent.singletonComponent.callManager()),
            new MarkConversationAsSeenImpl(viewModelComponent.singletonComponent.conversationsManager()),
            (CoroutineScope) component.cancelScope.get(),
            viewModelComponent.getSupportedConversationStatuses(),
            new GetMacroExceptionsImpl(SdkModule_ProvideMacrosManagerFactory.provideMacrosManager(
                (ConversationsMobile) viewModelComponent.singletonComponent.conversationsMobile.get())),
            new GetLivechatWidgetImpl(SdkModule_ProvideLivechatManagerFactory.provideLivechatManager(
                (ConversationsMobile) viewModelComponent.singletonComponent.conversationsMobile.get())),
            viewModelComponent.getSenderManagement(),
            new IsGuestCallConversationImpl(viewModelComponent.singletonComponent.conversationsManager()),
            new DraftDeleteImpl(SdkModule_ProvideEmailManagerFactory.provideEmailManager(
                (ConversationsMobile) viewModelComponent.singletonComponent.conversationsMobile.get())),
            new MarkMessageAsUnseenImpl(SdkModule_ProvideMessagesManagerFactory.provideMessagesManager(
                (ConversationsMobile) viewModelComponent.singletonComponent.conversationsMobile.get())),
            new MyWorkConversationsImpl((ConversationsRepo) viewModelComponent.singletonComponent.conversationsRepoProvider.get()),
            ContactsUseCaseModule_Companion_ProvidesCheckDestinationsBlocklistedUseCaseFactory.providesCheckDestinationsBlocklistedUseCase(
                viewModelComponent.singletonComponent.conversationsManager()),
            CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());

      // The forms use cases are built through viewModelComponent.formsUseCaseModule with either formsManager
      // or formsRepoProvider. GetConversationFormImpl is wrapped by the module's provider method
      // rather than passed directly. Three tag use cases each call tagRepo separately.
      case 7: // com.brarotro.conversations.app.ui.conversations.handling.details.ConversationDetailsViewModel
        // The four use cases built on formsManager each call
        // ApplicationComponentImpl.formsManager, and the two built on the forms repository each
        // call formsRepoProvider.get(). Tags are searched, downloaded and read through the tag
        // repository, but added and removed through conversationsManager. This is the only branch
        // that passes the IO dispatcher instead of the default one.
        return new ConversationDetailsViewModel(
            new UpdateConversationImpl(viewModelComponent.singletonComponent.conversationsManager()),
            ViewModelComponentImpl.provideErrorManager(viewModelComponent),
            component.agentUseCase(),
            FormsUseCaseModule_ProvideAssignFormsUseCaseFactory.provideAssignFormsUseCase(viewModelComponent.formsUseCaseModule,
                ApplicationComponentImpl.formsManager(viewModelComponent.singletonComponent)),
            FormsUseCaseModule_ProvideUnAssignFormsUseCaseFactory.provideUnAssignFormsUseCase(viewModelComponent.formsUseCaseModule,
                ApplicationComponentImpl.formsManager(viewModelComponent.singletonComponent)),
            FormsUseCaseModule_ProvideDownloadFormsFactory.provideDownloadForms(viewModelComponent.formsUseCaseModule,
                (FormsRepo) viewModelComponent.singletonComponent.formsRepoProvider.get()),
            FormsUseCaseModule_ProvideGetConversationFormFactory.provideGetConversationForm(viewModelComponent.formsUseCaseModule,
                new GetConversationFormImpl((FormsRepo) viewModelComponent.singletonComponent.formsRepoProvider.get())),
            (AnalyticsManager) component.analyticsManager.get(),
            FormsUseCaseModule_ProvideUpdateDispositionFactory.provideUpdateDisposition(viewModelComponent.formsUseCaseModule,
                ApplicationComponentImpl.formsManager(viewModelComponent.singletonComponent)),
            FormsUseCaseModule_ProvideDeleteDispositionFactory.provideDeleteDisposition(viewModelComponent.formsUseCaseModule,
                ApplicationComponentImpl.formsManager(viewModelComponent.singletonComponent)),
            new SearchTagsImpl(ApplicationComponentImpl.tagRepo(viewModelComponent.singletonComponent)),
            new DownloadTagsImpl(ApplicationComponentImpl.tagRepo(viewModelComponent.singletonComponent)),
            new AddTagToConversationImpl(viewModelComponent.singletonComponent.conversationsManager()),
            new GetConversationTagsImpl(ApplicationComponentImpl.tagRepo(viewModelComponent.singletonComponent)),
            new RemoveTagFromConversationImpl(viewModelComponent.singletonComponent.conversationsManager()),
            CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

      // IsShortIdEnabledImpl combines the session manager with agentsManager, both taken from
      // viewModelComponent.singletonComponent.
      case 8: // com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingViewModel
        // Needs three dependencies: GetCustomContextCardsImpl on the SDK context-cards manager,
        // the error manager, and the short-id check.
        return new ConversationHandlingViewModel(
            new GetCustomContextCardsImpl(SdkModule_ProvideContextCardsManagerFactory.provideContextCardsManager(
                (ConversationsMobile) viewModelComponent.singletonComponent.conversationsMobile.get())),
            ViewModelComponentImpl.provideErrorManager(viewModelComponent),
            new IsShortIdEnabledImpl((SessionManager) viewModelComponent.singletonComponent.sessionManager.get(),
                viewModelComponent.singletonComponent.agentsManager()));

      case 9: // com.brarotro.conversations.app.ui.conversations.handling.setup.ConversationSetupViewModel
        // conversationsManager arrives from both graphs. Through
        // viewModelComponent.singletonComponent it is wrapped in the update, assign and
        // change-queue use cases, and through component it is passed bare as the last argument.
        // agentsManager and the queue repository come from component. GetQueueImpl wraps the SDK
        // queues manager, and statuses and agent queues come from viewModelComponent.
        return new ConversationSetupViewModel(
            new UpdateConversationImpl(viewModelComponent.singletonComponent.conversationsManager()),
            ViewModelComponentImpl.provideErrorManager(viewModelComponent),
            component.agentUseCase(),
            component.agentsManager(),
            ApplicationComponentImpl.queueRepo(component),
            (AnalyticsManager) component.analyticsManager.get(),
            new AssignConversationImpl(viewModelComponent.singletonComponent.conversationsManager()),
            new ChangeConversationQueueImpl(viewModelComponent.singletonComponent.conversationsManager()),
            new GetQueueImpl(SdkModule_ProvideQueuesManagerFactory.provideQueuesManager(
                (ConversationsMobile) viewModelComponent.singletonComponent.conversationsMobile.get())),
            viewModelComponent.getSupportedConversationStatuses(),
            viewModelComponent.getAgentQueues(),
            component.conversationsManager());

      case 10: // com.brarotro.conversations.app.ui.conversations.handling.customer.history.ConversationsHistoryViewModel
        // GetConversationsHistoryImpl reads from the repository behind conversationsRepoProvider.
        // The cast to ConversationsRepo fails with ClassCastException if that provider yields
        // another type.
        return new ConversationsHistoryViewModel(
            new GetConversationsHistoryImpl((ConversationsRepo) viewModelComponent.singletonComponent.conversationsRepoProvider.get()),
            component.agentUseCase(),
            ViewModelComponentImpl.provideErrorManager(viewModelComponent));

      case 11: // com.brarotro.conversations.app.ui.conversations.handling.related.ConversationsRelatedViewModel
        // Related conversations are read through the repository, but linking goes through
        // conversationsManager, so this view model reads and writes through different objects.
        return new ConversationsRelatedViewModel(
            ViewModelComponentImpl.provideErrorManager(viewModelComponent),
            new GetConversationsRelatedImpl((ConversationsRepo) viewModelComponent.singletonComponent.conversationsRepoProvider.get()),
            new LinkConversationsImpl(viewModelComponent.singletonComponent.conversationsManager()));

      case 12: // com.brarotro.conversations.app.ui.conversations.search.ConversationsSearchViewModel
        // A new MessagesRepoImpl on the SDK messages manager is built on every get() and wrapped
        // in SearchMessagesImpl. GetConversationViewImpl combines the conversations repository,
        // the supported statuses and the agent use case, built the same way as in id 13.
        return new ConversationsSearchViewModel(
            new SearchMessagesImpl(new MessagesRepoImpl(SdkModule_ProvideMessagesManagerFactory.provideMessagesManager(
                (ConversationsMobile) viewModelComponent.singletonComponent.conversationsMobile.get()))),
            new GetConversationViewImpl((ConversationsRepo) viewModelComponent.singletonComponent.conversationsRepoProvider.get(),
                viewModelComponent.getSupportedConversationStatuses(),
                viewModelComponent.singletonComponent.agentUseCase()),
            (ObserveNetworkState) component.observeNetworkStateProvider.get(),
            (AnalyticsManager) component.analyticsManager.get(),
            ViewModelComponentImpl.provideErrorManager(viewModelComponent));

      case 13: // com.brarotro.conversations.app.ui.conversations.list.ConversationsViewModel
        // GetNetworkStateImpl takes a connectivity manager derived from the application context of
        // component.contextModule, plus the build version. The session manager is passed directly
        // from component and also wrapped in GetAgentStatusImpl through
        // viewModelComponent.singletonComponent. SubscribeAgent, InfoMessages and
        // SubscribeMyWorkConversationsEvents come from component's providers, each cast to its
        // parameter type.
        return new ConversationsViewModel(
            component.agentUseCase(),
            (SubscribeAgent) component.subscribeAgentProvider.get(),
            new GetNetworkStateImpl(
                ManagersModule_Companion_ProvidesConnectivityManagerFactory.providesConnectivityManager(
                    ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)),
                ManagersModule_Companion_ProvidesBuildVersionFactory.providesBuildVersion()),
            (InfoMessages) component.infoMessages.get(),
            new GetConversationViewImpl((ConversationsRepo) viewModelComponent.singletonComponent.conversationsRepoProvider.get(),
                viewModelComponent.getSupportedConversationStatuses(),
                viewModelComponent.singletonComponent.agentUseCase()),
            (SubscribeMyWorkConversationsEvents) component.subscribeMyWorkConversationsEventsProvider.get(),
            (SessionManager) component.sessionManager.get(),
            ViewModelComponentImpl.provideErrorManager(viewModelComponent),
            new GetAgentStatusImpl((SessionManager) viewModelComponent.singletonComponent.sessionManager.get()),
            (AnalyticsManager) component.analyticsManager.get(),
            new IsAtomicPermissionEnabledImpl(viewModelComponent.singletonComponent.authManager()));

      case 14: // com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationViewModel
        // The customer-linking use case has three parts. The first is a search use case. The
        // second is a create use case holding the SDK people manager and a second, separately
        // built search use case. The third is a link use case over conversationsManager. The
        // livechat manager comes from component.conversationsMobile, while the people manager
        // comes through viewModelComponent.singletonComponent. getSenderManagement() is called
        // twice: inside GetStartConversationSendersImpl and as a direct argument.
        return new CreateConversationViewModel(
            ViewModelComponentImpl.provideErrorManager(viewModelComponent),
            component.conversationsManager(),
            SdkModule_ProvideLivechatManagerFactory.provideLivechatManager(
                (ConversationsMobile) component.conversationsMobile.get()),
            ContactsUseCaseModule_Companion_ProvidesSearchBlockableCustomersUseCaseFactory.providesSearchBlockableCustomersUseCase(
                viewModelComponent.singletonComponent.contactsManager()),
            new GetStartConversationSendersImpl(viewModelComponent.getSenderManagement(),
                viewModelComponent.singletonComponent.contactsManager(),
                viewModelComponent.singletonComponent.agentUseCase(),
                viewModelComponent.getAgentQueues(),
                ApplicationComponentImpl.queueRepo(viewModelComponent.singletonComponent)),
            (ObserveNetworkState) component.observeNetworkStateProvider.get(),
            ContactsUseCaseModule_Companion_ProvidesNewConvLinkCustomerUseCaseFactory.providesNewConvLinkCustomerUseCase(
                ContactsUseCaseModule_Companion_ProvidesSearchCustomerUseCaseFactory.providesSearchCustomerUseCase(
                    viewModelComponent.singletonComponent.contactsManager()),
                ContactsUseCaseModule_Companion_ProvidesCreateCustomerUseCaseFactory.providesCreateCustomerUseCase(
                    SdkModule_ProvidePeopleManagerFactory.providePeopleManager(
                        (ConversationsMobile) viewModelComponent.singletonComponent.conversationsMobile.get()),
                    ContactsUseCaseModule_Companion_ProvidesSearchCustomerUseCaseFactory.providesSearchCustomerUseCase(
                        viewModelComponent.singletonComponent.contactsManager())),
                ConversationUseCaseModule_Companion_ProvidesLinkCustomerFactory.providesLinkCustomer(
                    viewModelComponent.singletonComponent.conversationsManager())),
            viewModelComponent.getSupportedConversationStatuses(),
            component.agentUseCase(),
            viewModelComponent.getSenderManagement(),
            new IsAtomicPermissionEnabledImpl(viewModelComponent.singletonComponent.authManager()));

      case 15: // com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationViewModel
        // The sender lookup and the customer-linking assembly repeat those of id 14 but are
        // written out again here, so a change to one copy leaves the other as it was.
        // CreateEmailConversationImpl pairs the SDK email manager with conversationsManager. The
        // view model also gets GetSendersImpl next to GetStartConversationSendersImpl, and a
        // blocklist check last, as in id 6.
        return new CreateEmailConversationViewModel(
            new GetStartConversationSendersImpl(viewModelComponent.getSenderManagement(),
                viewModelComponent.singletonComponent.contactsManager(),
                viewModelComponent.singletonComponent.agentUseCase(),
                viewModelComponent.getAgentQueues(),
                ApplicationComponentImpl.queueRepo(viewModelComponent.singletonComponent)),
            new GetSendersImpl(viewModelComponent.singletonComponent.contactsManager()),
            ContactsUseCaseModule_Companion_ProvidesSearchBlockableCustomersUseCaseFactory.providesSearchBlockableCustomersUseCase(
                viewModelComponent.singletonComponent.contactsManager()),
            new CreateEmailConversationImpl(
                SdkModule_ProvideEmailManagerFactory.provideEmailManager(
                    (ConversationsMobile) viewModelComponent.singletonComponent.conversationsMobile.get()),
                viewModelComponent.singletonComponent.conversationsManager()),
            component.agentUseCase(),
            ViewModelComponentImpl.provideErrorManager(viewModelComponent),
            ContactsUseCaseModule_Companion_ProvidesNewConvLinkCustomerUseCaseFactory.providesNewConvLinkCustomerUseCase(
                ContactsUseCaseModule_Companion_ProvidesSearchCustomerUseCaseFactory.providesSearchCustomerUseCase(
                    viewModelComponent.singletonComponent.contactsManager()),
                ContactsUseCaseModule_Companion_ProvidesCreateCustomerUseCaseFactory.providesCreateCustomerUseCase(
                    SdkModule_ProvidePeopleManagerFactory.providePeopleManager(
                        (ConversationsMobile) viewModelComponent.singletonComponent.conversationsMobile.get()),
                    ContactsUseCaseModule_Companion_ProvidesSearchCustomerUseCaseFactory.providesSearchCustomerUseCase(
                        viewModelComponent.singletonComponent.contactsManager())),
                ConversationUseCaseModule_Companion_ProvidesLinkCustomerFactory.providesLinkCustomer(
                    viewModelComponent.singletonComponent.conversationsManager())),
            ContactsUseCaseModule_Companion_ProvidesCheckDestinationsBlocklistedUseCaseFactory.providesCheckDestinationsBlocklistedUseCase(
                viewModelComponent.singletonComponent.conversationsManager()));

      case 16: // com.brarotro.conversations.app.ui.conversations.create.CreateInternalConversationViewModel
        // No customer or sender lookup is wired here. The view model gets the agent use case, the
        // queue repository through component, the error manager, network state, and
        // CreateInternalConversationImpl over conversationsManager.
        return new CreateInternalConversationViewModel(
            component.agentUseCase(),
            ApplicationComponentImpl.queueRepo(component),
            ViewModelComponentImpl.provideErrorManager(viewModelComponent),
            (ObserveNetworkState) component.observeNetworkStateProvider.get(),
            new CreateInternalConversationImpl(viewModelComponent.singletonComponent.conversationsManager()));

      case 17: // com.brarotro.conversations.app.ui.conversations.CurrentConversationViewModel
        // CurrentConversationSubscriptionImpl nests two helpers next to conversationsManager: a
        // customer profile lookup on contactsManager and GetQueueImpl on the SDK queues manager.
        // The rest pairs social senders and sender management with the from-to setup provider and
        // the default dispatcher.
        return new CurrentConversationViewModel(
            new CurrentConversationSubscriptionImpl(viewModelComponent.singletonComponent.conversationsManager(),
                new GetCustomerProfileImpl(viewModelComponent.singletonComponent.contactsManager()),
                new GetQueueImpl(SdkModule_ProvideQueuesManagerFactory.provideQueuesManager(
                    (ConversationsMobile) viewModelComponent.singletonComponent.conversationsMobile.get()))),
            component.agentUseCase(),
            (GetFromToSetup) component.getFromToSetupProvider.get(),
            new GetSocialSendersImpl(viewModelComponent.singletonComponent.contactsManager()),
            viewModelComponent.getSenderManagement(),
            CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());

      case 18: // com.brarotro.conversations.app.ui.conversations.handling.cards.CustomContextCardViewModel
        // The context-cards manager is requested twice, once for reading a card and once for
        // forwarding it. Reading also takes the application context and the last-message provider,
        // and forwarding takes the agent's zone id through GetAgentZoneIdImpl. The Moshi instance
        // from component is passed in as returned by its provider.
        return new CustomContextCardViewModel(
            new GetCustomContextCardImpl(
                ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.contextModule),
                SdkModule_ProvideContextCardsManagerFactory.provideContextCardsManager(
                    (ConversationsMobile) viewModelComponent.singletonComponent.conversationsMobile.get()),
                (GetLastMessage) viewModelComponent.singletonComponent.getLastMessageProvider.get()),
            new ForwardCustomContextCardImpl(
                SdkModule_ProvideContextCardsManagerFactory.provideContextCardsManager(
                    (ConversationsMobile) viewModelComponent.singletonComponent.conversationsMobile.get()),
                new GetAgentZoneIdImpl(viewModelComponent.singletonComponent.agentUseCase())),
            ViewModelComponentImpl.provideErrorManager(viewModelComponent),
            (Moshi) component.moshiProvider.get(),
            (AnalyticsManager) component.analyticsManager.get());

      case 19: // com.brarotro.conversations.app.ui.conversations.handling.customer.CustomerInformationViewModel
        // Linking uses the module-provided link use case. Unlinking uses UnlinkCustomerImpl, which
        // has its own analytics manager from viewModelComponent.singletonComponent, while the view
        // model also takes analytics from component directly. agentUseCase is read from both
        // graphs: wrapped in GetAgentZoneIdImpl on one, and passed last on the other.
        return new CustomerInformationViewModel(
            new GetCustomerProfileImpl(viewModelComponent.singletonComponent.contactsManager()),
            new UpdateCustomerAttributeImpl(viewModelComponent.singletonComponent.contactsManager()),
            new GetAgentZoneIdImpl(viewModelComponent.singletonComponent.agentUseCase()),
            ViewModelComponentImpl.provideErrorManager(viewModelComponent),
            (AnalyticsManager) component.analyticsManager.get(),
            ConversationUseCaseModule_Companion_ProvidesLinkCustomerFactory.providesLinkCustomer(
                viewModelComponent.singletonComponent.conversationsManager()),
            new UnlinkCustomerImpl(viewModelComponent.singletonComponent.conversationsManager(),
                (AnalyticsManager) viewModelComponent.singletonComponent.analyticsManager.get()),
            component.agentUseCase());

      case 20: // com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentViewModel
        // All four dependencies come from component and none from viewModelComponent: the TOTP
        // update use case over authManager, analytics, a new LocaleManagerImpl on the application
        // context, and the options manager.
        return new EnrolmentViewModel(
            new UpdateTotpImpl(component.authManager()),
            (AnalyticsManager) component.analyticsManager.get(),
            new LocaleManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)),
            (OptionsManager) component.optionsManager.get());

      case 21: // com.brarotro.conversations.app.ui.conversations.handling.details.form.FormsViewModel
        // The only dependency is the search-forms use case, made by the forms module held in
        // viewModelComponent from the forms repository, the same module used in id 7.
        return new FormsViewModel(
            FormsUseCaseModule_ProvideSearchFormsUseCaseFactory.provideSearchFormsUseCase(viewModelComponent.formsUseCaseModule,
                (FormsRepo) viewModelComponent.singletonComponent.formsRepoProvider.get()));

      case 22: // com.brarotro.conversations.app.ui.LoginActivityViewModel
        // App login and security restrictions come from viewModelComponent, and ids 29 and 31 draw
        // on these too. Credentials come through the static accessor on component, and the locale
        // manager is built on component's application context.
        return new LoginActivityViewModel(
            ViewModelComponentImpl.provideAppLogin(viewModelComponent),
            ViewModelComponentImpl.provideErrorManager(viewModelComponent),
            ApplicationComponentImpl.agentCredentials(component),
            new LocaleManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)),
            viewModelComponent.getSecurityRestrictions());

      // AgentIdentifyImpl combines analytics, options and the agent use case, all read through
      // viewModelComponent.singletonComponent.
      case 23: // com.brarotro.conversations.app.ui.MainViewModel
        // Credentials and logout come through static accessors on component, and HasIbssoTokenImpl
        // is built over component.authManager(). Unlike most branches, this one takes no error
        // manager.
        return new MainViewModel(
            ApplicationComponentImpl.agentCredentials(component),
            (AnalyticsManager) component.analyticsManager.get(),
            (SessionManager) component.sessionManager.get(),
            new HasIbssoTokenImpl(component.authManager()),
            new AgentIdentifyImpl((AnalyticsManager) viewModelComponent.singletonComponent.analyticsManager.get(),
                (OptionsManager) viewModelComponent.singletonComponent.optionsManager.get(),
                viewModelComponent.singletonComponent.agentUseCase()),
            ApplicationComponentImpl.agentLogout(component),
            (ObserveNetworkState) component.observeNetworkStateProvider.get());

      case 24: // com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerViewModel
        // Each of the four view-count use cases makes its own conversationsManager() call. The My
        // Work count arrives twice: as a subscription from component's provider, and as
        // ObserveMyWorkConversationsCountImpl on the session manager through
        // viewModelComponent.singletonComponent. Logout uses the same accessor as id 23.
        return new NavDrawerViewModel(
            new GetCustomViewsImpl(viewModelComponent.singletonComponent.conversationsManager()),
            new GetCustomViewCountsImpl(viewModelComponent.singletonComponent.conversationsManager()),
            new GetViewCountImpl(viewModelComponent.singletonComponent.conversationsManager()),
            new GetQueueViewCountsImpl(viewModelComponent.singletonComponent.conversationsManager()),
            viewModelComponent.getAgentQueues(),
            component.agentUseCase(),
            (SubscribeMyWorkConversationsCount) component.subscribeMyWorkConversationsCountProvider.get(),
            new ObserveMyWorkConversationsCountImpl((SessionManager) viewModelComponent.singletonComponent.sessionManager.get()),
            ApplicationComponentImpl.agentLogout(component));

      // QueueViewModel takes the queue repo via viewModelComponent.singletonComponent. SelectQueueViewModel
      // (id 28) takes it via component.
      case 25: // com.brarotro.conversations.app.ui.conversations.handling.setup.QueueViewModel
        // The repository is wrapped in a fresh SearchQueuesImpl on every call, and that search use
        // case is the view model's only dependency.
        return new QueueViewModel(new SearchQueuesImpl(ApplicationComponentImpl.queueRepo(viewModelComponent.singletonComponent)));

      case 26: // com.brarotro.conversations.app.ui.conversations.handling.customer.search.SearchCustomerViewModel
        // Customer search uses the contacts module's search use case on contactsManager, while
        // suggestions come from GetSuggestedCustomersImpl over conversationsManager.
        return new SearchCustomerViewModel(
            ContactsUseCaseModule_Companion_ProvidesSearchCustomerUseCaseFactory.providesSearchCustomerUseCase(
                viewModelComponent.singletonComponent.contactsManager()),
            new GetSuggestedCustomersImpl(viewModelComponent.singletonComponent.conversationsManager()));

      case 27: // com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeViewModel
        // GetAssigneesImpl is built the same way as in id 1, but without the queue availability,
        // error manager or scope dependencies.
        return new SelectAssigneeViewModel(
            component.agentUseCase(),
            new GetAssigneesImpl(viewModelComponent.singletonComponent.agentsManager(), viewModelComponent.getAgentQueues()));

      case 28: // com.brarotro.conversations.app.ui.compose.composables.queue.SelectQueueViewModel
        // Unlike id 25, the queue repository is passed bare rather than wrapped in a search use
        // case. agentIdUseCase comes from component and the agent queues from viewModelComponent.
        return new SelectQueueViewModel(
            ApplicationComponentImpl.queueRepo(component),
            ViewModelComponentImpl.provideErrorManager(viewModelComponent),
            component.agentIdUseCase(),
            viewModelComponent.getAgentQueues());

      case 29: // com.brarotro.conversations.app.ui.SplashActivityViewModel
        // All three dependencies are also used by id 22: app login and security restrictions from
        // viewModelComponent, and credentials from component.
        return new SplashActivityViewModel(
            ViewModelComponentImpl.provideAppLogin(viewModelComponent),
            viewModelComponent.getSecurityRestrictions(),
            ApplicationComponentImpl.agentCredentials(component));

      case 30: // com.brarotro.conversations.app.ui.views.input.TextInputViewModel
        // The constructor takes no arguments, so this is the only branch that reads neither graph
        // and still returns when both are null.
        return new TextInputViewModel();

      case 31: // com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.TotpCodePreviewViewModel
        // AgentCredentialsImpl is built directly on component.authManager(), whereas ids 5, 22, 23
        // and 29 get credentials through ApplicationComponentImpl.agentCredentials. UpdateTotpImpl
        // is built as in id 20.
        return new TotpCodePreviewViewModel(
            new UpdateTotpImpl(component.authManager()),
            ViewModelComponentImpl.provideAppLogin(viewModelComponent),
            new AgentCredentialsImpl(component.authManager()),
            ViewModelComponentImpl.provideErrorManager(viewModelComponent),
            (AnalyticsManager) component.analyticsManager.get());

      case 32: // com.brarotro.conversations.app.ui.call.wrapup.WrapUpViewModel
        // The conversation is read with GetConversationImpl, updated with UpdateConversationImpl,
        // and wrap-up is deferred through PostponeWrapUpImpl on agentsManager and the agent-id use
        // case. GetWrapUpTimeImpl and GetMeImpl also build on agentsManager through
        // viewModelComponent.singletonComponent, while agentsManager from component is passed
        // directly as the last argument.
        return new WrapUpViewModel(
            new UpdateConversationImpl(viewModelComponent.singletonComponent.conversationsManager()),
            new PostponeWrapUpImpl(viewModelComponent.singletonComponent.agentsManager(),
                viewModelComponent.singletonComponent.agentIdUseCase()),
            new GetConversationImpl(viewModelComponent.singletonComponent.conversationsManager()),
            new GetWrapUpTimeImpl(viewModelComponent.singletonComponent.agentsManager()),
            ViewModelComponentImpl.provideErrorManager(viewModelComponent),
            component.agentUseCase(),
            new GetMeImpl(viewModelComponent.singletonComponent.agentsManager(),
                (SessionManager) viewModelComponent.singletonComponent.sessionManager.get()),
            component.featureFlagUseCase(),
            component.agentsManager());

      // Reached for any id outside 0 to 32, such as -1 or 33. AssertionError is an Error, so catch
      // blocks for Exception do not stop it, and its detail message is the id as text, for example
      // "33".
      default: throw new AssertionError(id);
    }
  }
}
