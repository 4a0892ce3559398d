/*
 * Supplies the view models for one view-model component. The constructor makes 33 ViewModelFactory
 * objects, giving each one the singleton graph, this component and a distinct id, and
 * getHiltViewModelMap exposes them keyed by view model class name for Hilt's lookup. The public
 * provider methods assemble use cases by hand from singleton-scoped objects, and nothing built
 * here is cached: only objects fetched from singletonComponent are shared between calls.
 * provideAppLogin reuses getSenderManagement and getSecurityRestrictions, so those methods feed
 * the login graph as well as standing alone.
 */
package com.brarotro.conversations.app;

import com.google.common.collect.ImmutableMap;
import com.brarotro.conversations.app.di.FormsUseCaseModule;
import com.brarotro.conversations.app.di.ManagersModule_Companion_ProvidesBuildVersionFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideQueuesManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideViewsManagerFactory;
import com.brarotro.conversations.app.managers.ErrorManagerImpl;
import com.brarotro.conversations.app.managers.HeartbeatManager;
import com.brarotro.conversations.app.managers.SessionManager;
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager;
import com.brarotro.conversations.app.repositories.ConversationsRepo;
import com.brarotro.conversations.app.usecase.agent.AgentCredentialsImpl;
import com.brarotro.conversations.app.usecase.agent.CancelAgentScopeImpl;
import com.brarotro.conversations.app.usecase.agent.ClearAgentsDbImpl;
import com.brarotro.conversations.app.usecase.agent.GetAgentQueuesImpl;
import com.brarotro.conversations.app.usecase.agent.GetAgentZoneIdImpl;
import com.brarotro.conversations.app.usecase.agent.IsSubscriptionPlanValidImpl;
import com.brarotro.conversations.app.usecase.agent.SubscribeAgent;
import com.brarotro.conversations.app.usecase.contacts.SenderManagementImpl;
import com.brarotro.conversations.app.usecase.conversations.InfoMessages;
import com.brarotro.conversations.app.usecase.conversations.SupportedConversationStatusesImpl;
import com.brarotro.conversations.app.usecase.login.AgentLoginImpl;
import com.brarotro.conversations.app.usecase.login.AppLoginImpl;
import com.brarotro.conversations.app.usecase.login.CheckLanguageAndTimezoneImpl;
import com.brarotro.conversations.app.usecase.login.RestartAppImpl;
import com.brarotro.conversations.app.usecase.login.UpdateTotpImpl;
import com.brarotro.conversations.app.usecase.security.GetSecurityRestrictionsImpl;
import com.brarotro.conversations.app.usecase.security.IsDeviceRootedImpl;
import com.brarotro.conversations.app.usecase.security.IsDeviceSecuredImpl;
import com.brarotro.conversations.sdk.ConversationsMobile;
import com.brarotro.conversations.sdk.ui.ConversationsMobileUi;
import com.scottyab.rootbeer.RootBeer;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.LazyClassKeyMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import unnamed.ViewModelFactory;

/**
 * Hilt view-model scoped component. Each view model gets one ViewModelFactory, and its integer id
 * picks which view model that factory builds. The ids run from 0 to 32 with no gaps, and each
 * field has exactly one key in getHiltViewModelMap.
 */
public final class ViewModelComponentImpl extends App_HiltComponents.ViewModelC {
    /**
     * Every provider method reads its shared objects from here, either through a provider's get()
     * or through an accessor method on the singleton component.
     */
    public final ApplicationComponentImpl singletonComponent;
    public final FormsUseCaseModule formsUseCaseModule;
    /**
     * All 33 factory fields are final and set once in the constructor, so every map built by
     * getHiltViewModelMap points at the same 33 factories.
     */
    public final ViewModelFactory agentProfileViewModel;
    /**
     * Id 1, keyed by AssigneeViewModel in the handling.setup package; this is a different class
     * from SelectAssigneeViewModel, which has id 27.
     */
    public final ViewModelFactory assigneeViewModel;
    public final ViewModelFactory callTransferToAgentViewModel;
    public final ViewModelFactory callTransferToNumberViewModel;
    public final ViewModelFactory callTransferToQueueViewModel;
    /**
     * Id 5; CallViewModel sorts after the three CallTransfer view models, which is why it follows
     * them.
     */
    public final ViewModelFactory callViewModel;
    public final ViewModelFactory conversationChatViewModel;
    public final ViewModelFactory conversationDetailsViewModel;
    public final ViewModelFactory conversationHandlingViewModel;
    public final ViewModelFactory  conversationSetupViewModel;
    /**
     * Ids 10 to 13 belong to the classes whose names start with "Conversations", sorted after
     * "ConversationSetup" because an uppercase S sorts before a lowercase s.
     */
    public final ViewModelFactory conversationsHistoryViewModel;
    public final ViewModelFactory conversationsRelatedViewModel;
    public final ViewModelFactory conversationsSearchViewModel;
    public final ViewModelFactory conversationsViewModel;
    public final ViewModelFactory createConversationViewModel;
    public final ViewModelFactory createEmailConversationViewModel;
    public final ViewModelFactory createInternalConversationViewModel;
    public final ViewModelFactory currentConversationViewModel;
    public final ViewModelFactory customContextCardViewModel;
    public final ViewModelFactory customerInformationViewModel;
    public final ViewModelFactory enrolmentViewModel;
    public final ViewModelFactory formsViewModel;
    public final ViewModelFactory loginActivityViewModel;
    public final ViewModelFactory mainViewModel;
    public final ViewModelFactory navDrawerViewModel;
    /**
     * Id 25, keyed by QueueViewModel in the handling.setup package; this is a separate class from
     * SelectQueueViewModel, which has id 28.
     */
    public final ViewModelFactory queueViewModel;
    public final ViewModelFactory searchCustomerViewModel;
    public final ViewModelFactory selectAssigneeViewModel;
    public final ViewModelFactory selectQueueViewModel;
    public final ViewModelFactory splashActivityViewModel;
    public final ViewModelFactory textInputViewModel;
    public final ViewModelFactory totpCodePreviewViewModel;
    public final ViewModelFactory wrapUpViewModel;

    /**
     * The activityRetainedComponentImpl parameter is accepted but never stored or read. Every
     * factory gets both the singleton component and this component, so it can reach dependencies
     * at either scope.
     */
    public ViewModelComponentImpl(ApplicationComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, FormsUseCaseModule formsUseCaseModule){
        // singletonComponent and formsUseCaseModule are assigned before any factory is created, so
        // each factory that receives this already sees both fields set.
        this.singletonComponent = singletonComponent;
        this.formsUseCaseModule = formsUseCaseModule;
        // The ids follow the field order and must match what ViewModelFactory expects for each
        // view model. Giving a field the wrong number makes it build a different view model from
        // the one its map key names.
        this.agentProfileViewModel = new ViewModelFactory(singletonComponent, this, 0);
        // The ids follow the alphabetical order of the view models' simple class names: for
        // example, AssigneeViewModel at 1 comes after AgentProfileViewModel at 0 and before
        // CallTransferToAgentViewModel at 2.
        this.assigneeViewModel = new ViewModelFactory(singletonComponent, this, 1);
        this.callTransferToAgentViewModel = new ViewModelFactory(singletonComponent, this,2);
        this.callTransferToNumberViewModel = new ViewModelFactory(singletonComponent, this,3);
        this.callTransferToQueueViewModel = new ViewModelFactory(singletonComponent, this,4);
        this.callViewModel = new ViewModelFactory(singletonComponent, this,5);
        this.conversationChatViewModel = new ViewModelFactory(singletonComponent, this,6);
        this.conversationDetailsViewModel = new ViewModelFactory(singletonComponent, this,7);
        this.conversationHandlingViewModel = new ViewModelFactory(singletonComponent, this,8);
        // Worked case: id 9 belongs to conversationSetupViewModel, and the map entry for the class
        // name ending in handling.setup.ConversationSetupViewModel returns this same factory.
        this.conversationSetupViewModel = new ViewModelFactory(singletonComponent, this,9);
        this.conversationsHistoryViewModel = new ViewModelFactory(singletonComponent, this,10);
        this.conversationsRelatedViewModel = new ViewModelFactory(singletonComponent, this,11);
        this.conversationsSearchViewModel = new ViewModelFactory(singletonComponent, this,12);
        this.conversationsViewModel = new ViewModelFactory(singletonComponent, this,13);
        this.createConversationViewModel = new ViewModelFactory(singletonComponent, this,14);
        this.createEmailConversationViewModel = new ViewModelFactory(singletonComponent, this,15);
        this.createInternalConversationViewModel = new ViewModelFactory(singletonComponent, this,16);
        this.currentConversationViewModel = new ViewModelFactory(singletonComponent, this,17);
        this.customContextCardViewModel = new ViewModelFactory(singletonComponent, this,18);
        this.customerInformationViewModel = new ViewModelFactory(singletonComponent, this,19);
        // Enrolment and forms take ids 20 and 21, the first names starting with E and F once the C
        // names, which end at 19, are done.
        this.enrolmentViewModel = new ViewModelFactory(singletonComponent,this,20);
        this.formsViewModel = new ViewModelFactory(singletonComponent,this,21);
        this.loginActivityViewModel = new ViewModelFactory(singletonComponent, this,22);
        this.mainViewModel = new ViewModelFactory(singletonComponent, this,23);
        this.navDrawerViewModel = new ViewModelFactory(singletonComponent,this,24);
        this.queueViewModel = new ViewModelFactory(singletonComponent,this,25);
        this.searchCustomerViewModel = new ViewModelFactory(singletonComponent,this,26);
        this.selectAssigneeViewModel = new ViewModelFactory(singletonComponent,this,27);
        this.selectQueueViewModel = new ViewModelFactory(singletonComponent,this,28);
        this.splashActivityViewModel = new ViewModelFactory(singletonComponent,this,29);
        this.textInputViewModel = new ViewModelFactory(singletonComponent,this,30);
        this.totpCodePreviewViewModel = new ViewModelFactory(singletonComponent,this,31);
        // Id 32 is the last one; a new view model needs its own field, the next unused id, a key
        // in getHiltViewModelMap and a key in ActivityComponentImpl.getViewModelKeys, with all
        // four kept consistent.
        this.wrapUpViewModel = new ViewModelFactory(singletonComponent,this,32);
    }

    /**
     * No view model here uses assisted injection, so this map is always empty.
     */
    @Override
    public final Map getHiltViewModelAssistedMap() {
        // ImmutableMap.of() returns an immutable empty map, so any caller that tries to add an
        // entry gets an exception instead of a change.
        return ImmutableMap.of();
    }

    /**
     * Each key is the fully qualified class name of a view model; LazyClassKeyMap lets Hilt look
     * the factory up by the view model's class, matching the class's name against that string.
     * Renaming or moving a view model class without updating its key leaves it with no factory. ImmutableMap's builder throws on a duplicate key when build is called.
     */
    @Override
    public final Map getHiltViewModelMap() {
        // The expected size of 33 matches the number of entries, one for each id from 0 to 32. It
        // only sizes the builder up front and does not limit how many entries can be added.
        return LazyClassKeyMap.of((Map) ImmutableMap.builderWithExpectedSize(33)
                .put("com.brarotro.conversations.app.ui.agent.AgentProfileViewModel", agentProfileViewModel)
                .put("com.brarotro.conversations.app.ui.conversations.handling.setup.AssigneeViewModel", assigneeViewModel)
                .put("com.brarotro.conversations.app.ui.call.transfer.agent.CallTransferToAgentViewModel", callTransferToAgentViewModel)
                .put("com.brarotro.conversations.app.ui.call.transfer.numbers.CallTransferToNumberViewModel", callTransferToNumberViewModel)
                .put("com.brarotro.conversations.app.ui.call.transfer.queue.CallTransferToQueueViewModel", callTransferToQueueViewModel)
                .put("com.brarotro.conversations.app.ui.call.CallViewModel", callViewModel)
                .put("com.brarotro.conversations.app.ui.conversations.chat.ConversationChatViewModel", conversationChatViewModel)
                .put("com.brarotro.conversations.app.ui.conversations.handling.details.ConversationDetailsViewModel", conversationDetailsViewModel)
                .put("com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingViewModel", conversationHandlingViewModel)
                .put("com.brarotro.conversations.app.ui.conversations.handling.setup.ConversationSetupViewModel", conversationSetupViewModel)
                .put("com.brarotro.conversations.app.ui.conversations.handling.customer.history.ConversationsHistoryViewModel", conversationsHistoryViewModel)
                .put("com.brarotro.conversations.app.ui.conversations.handling.related.ConversationsRelatedViewModel", conversationsRelatedViewModel)
                .put("com.brarotro.conversations.app.ui.conversations.search.ConversationsSearchViewModel", conversationsSearchViewModel)
                .put("com.brarotro.conversations.app.ui.conversations.list.ConversationsViewModel", conversationsViewModel)
                .put("com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationViewModel", createConversationViewModel)
                .put("com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationViewModel", createEmailConversationViewModel)
                .put("com.brarotro.conversations.app.ui.conversations.create.CreateInternalConversationViewModel", createInternalConversationViewModel)
                .put("com.brarotro.conversations.app.ui.conversations.CurrentConversationViewModel", currentConversationViewModel)
                .put("com.brarotro.conversations.app.ui.conversations.handling.cards.CustomContextCardViewModel", customContextCardViewModel)
                .put("com.brarotro.conversations.app.ui.conversations.handling.customer.CustomerInformationViewModel", customerInformationViewModel)
                .put("com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentViewModel", enrolmentViewModel)
                .put("com.brarotro.conversations.app.ui.conversations.handling.details.form.FormsViewModel", formsViewModel)
                .put("com.brarotro.conversations.app.ui.LoginActivityViewModel", loginActivityViewModel)
                .put("com.brarotro.conversations.app.ui.MainViewModel", mainViewModel)
                .put("com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerViewModel", navDrawerViewModel)
                .put("com.brarotro.conversations.app.ui.conversations.handling.setup.QueueViewModel", queueViewModel)
                .put("com.brarotro.conversations.app.ui.conversations.handling.customer.search.SearchCustomerViewModel", searchCustomerViewModel)
                .put("com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeViewModel", selectAssigneeViewModel)
                .put("com.brarotro.conversations.app.ui.compose.composables.queue.SelectQueueViewModel", selectQueueViewModel)
                .put("com.brarotro.conversations.app.ui.SplashActivityViewModel", splashActivityViewModel)
                .put("com.brarotro.conversations.app.ui.views.input.TextInputViewModel", textInputViewModel)
                .put("com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.TotpCodePreviewViewModel", totpCodePreviewViewModel)
                .put("com.brarotro.conversations.app.ui.call.wrapup.WrapUpViewModel", wrapUpViewModel)
                .build());
    }

    /**
     * This returns a new instance on every call. The queues manager is derived from the shared
     * ConversationsMobile singleton each time.
     */
    public final GetAgentQueuesImpl getAgentQueues() {
        // provideQueuesManager runs again on every call, with the ConversationsMobile singleton as
        // its input; GetAgentQueuesImpl objects from separate calls therefore wrap managers taken
        // from the same SDK object.
        return new GetAgentQueuesImpl(SdkModule_ProvideQueuesManagerFactory.provideQueuesManager((ConversationsMobile) singletonComponent.conversationsMobile.get()));
    }

    /**
     * This builds both security checks fresh on each call. The root check uses the singleton
     * RootBeer, and the device-secured check uses the application context and the build version.
     */
    public final GetSecurityRestrictionsImpl getSecurityRestrictions() {
        // The root check comes first and the device-secured check second; provideAppLogin passes
        // this method's result as the third AppLoginImpl argument, so each login graph gets its
        // own pair of checks.
        return new GetSecurityRestrictionsImpl(
                new IsDeviceRootedImpl((RootBeer) singletonComponent.rootBeer.get()),
                new IsDeviceSecuredImpl(
                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule),
                        ManagersModule_Companion_ProvidesBuildVersionFactory.providesBuildVersion()
                )
        );
    }

    /**
     * This returns a new instance on every call. The contacts manager and the session manager both
     * come from the singleton component.
     */
    public final SenderManagementImpl getSenderManagement() {
        // provideAppLogin uses this as the last AgentLoginImpl argument; the SessionManager passed
        // here is the same singleton that AgentLoginImpl also receives directly.
        return new SenderManagementImpl(singletonComponent.contactsManager(), (SessionManager) singletonComponent.sessionManager.get());
    }

    /**
     * This returns a new instance on every call, wrapping the singleton's auth manager.
     */
    public final SupportedConversationStatusesImpl getSupportedConversationStatuses() {
        // authManager() is an accessor on the singleton component, not a provider field, so
        // whether the wrapped auth manager is shared is decided there.
        return new SupportedConversationStatusesImpl(singletonComponent.authManager() );
    }

    /**
     * This assembles the whole login graph by hand, so every call produces a fresh AppLoginImpl
     * with its own nested use cases. Only the objects fetched through .get() and the singleton
     * accessors are shared between calls.
     */
    public static AppLoginImpl provideAppLogin(ViewModelComponentImpl viewModelComponent) {
        // AppLoginImpl takes its arguments in this order: agent login, then the language and
        // timezone check, then the security restrictions, then the TOTP update. Reordering them
        // here has to match its constructor.
        return new AppLoginImpl(
            new AgentLoginImpl(
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponent.singletonComponent.contextModule),
                new CancelAgentScopeImpl((CoroutineScope) viewModelComponent.singletonComponent.coroutineScope.get()),
                new AgentCredentialsImpl(viewModelComponent.singletonComponent.authManager()),
                (HeartbeatManager) viewModelComponent.singletonComponent.heartbeatManager.get(),
                (SessionManager) viewModelComponent.singletonComponent.sessionManager.get(),
                new ClearAgentsDbImpl(
                        (ConversationsRepo) viewModelComponent.singletonComponent.conversationsRepoProvider.get(),
                        ApplicationComponentImpl.queueRepo(viewModelComponent.singletonComponent),
                        ApplicationComponentImpl.tagRepo(viewModelComponent.singletonComponent)
                ),
                viewModelComponent.singletonComponent.authManager(),
                viewModelComponent.singletonComponent.webRtcPush(),
                (SubscribeAgent) viewModelComponent.singletonComponent.subscribeAgentProvider.get(),
                new IsSubscriptionPlanValidImpl(viewModelComponent.singletonComponent.agentsManager()),
                SdkModule_ProvideViewsManagerFactory.provideViewsManager((ConversationsMobileUi) viewModelComponent.singletonComponent.conversationsMobileUi.get()),
                viewModelComponent.getSenderManagement()
            ),
            new CheckLanguageAndTimezoneImpl(
                ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.contextModule),
                viewModelComponent.singletonComponent.authManager(),
                new GetAgentZoneIdImpl(viewModelComponent.singletonComponent.agentUseCase()),
                (InfoMessages) viewModelComponent.singletonComponent.infoMessages.get(),
                new RestartAppImpl(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.contextModule))
            ),
            viewModelComponent.getSecurityRestrictions(),
            new UpdateTotpImpl(viewModelComponent.singletonComponent.authManager())
        );
    }

    /**
     * This returns a new ErrorManagerImpl on every call, combining the application context with
     * the singleton analytics manager.
     */
    public static ErrorManagerImpl provideErrorManager(ViewModelComponentImpl viewModelComponent) {
        // Like provideAppLogin, this method is static and takes the component as an argument, so
        // only a component reference is needed to call it; the context comes from the singleton's
        // context module on each call.
        return new ErrorManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.contextModule),
                (AnalyticsManager) viewModelComponent.singletonComponent.analyticsManager.get());
    }

}
