/*
 * Holds the application-wide Hilt dependency graph. The constructor stores the context module, and
 * initialize() then wraps each shared binding in a memoizing provider backed by a
 * SwitchingProvider that receives this component and an integer key. Shared objects are read
 * through those provider fields, while the helper methods build fresh use-case and manager objects
 * on every call from those shared pieces. The inject methods push these objects into the App and
 * into two broadcast receivers. The builder methods hand this component to child component
 * builders, so lower scopes reach the same instances.
 */
package com.brarotro.conversations.app;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import coil.ImageLoader;

import com.google.android.play.core.appupdate.AppUpdateManager;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.brarotro.conversations.app.db.AppDatabase;
import com.brarotro.conversations.app.di.CoroutinesModule_ProvidesMainDispatcherFactory;
import com.brarotro.conversations.app.di.DatabaseModule_ProvideQueuesDaoFactory;
import com.brarotro.conversations.app.di.DatabaseModule_ProvideTagDaoFactory;
import com.brarotro.conversations.app.di.DatabaseModule_ProvideTransferQueueDaoFactory;
import com.brarotro.conversations.app.di.ManagersModule_Companion_ProvidesBuildVersionFactory;
import com.brarotro.conversations.app.di.ManagersModule_Companion_ProvidesFirebaseManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideAgentManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideAuthManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideContactsManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideConversationsManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideFormsManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideBrarotroRtcFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvidePeopleManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideQueuesManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideTagsManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideViewsManagerFactory;
import com.brarotro.conversations.app.managers.CallManagerImpl;
import com.brarotro.conversations.app.managers.HeartbeatManager;
import com.brarotro.conversations.app.managers.OptionsManager;
import com.brarotro.conversations.app.managers.SessionManager;
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager;
import com.brarotro.conversations.app.notifications.CallNotificationHelper;
import com.brarotro.conversations.app.notifications.MessageNotificationHelper;
import com.brarotro.conversations.app.receivers.CallActionsReceiver;
import com.brarotro.conversations.app.receivers.CallActionsReceiver_MembersInjector;
import com.brarotro.conversations.app.receivers.MmSdkReceiver;
import com.brarotro.conversations.app.receivers.MmSdkReceiver_MembersInjector;
import com.brarotro.conversations.app.repositories.QueueRepoImpl;
import com.brarotro.conversations.app.repositories.TagRepoImpl;
import com.brarotro.conversations.app.usecase.agent.AgentCredentialsImpl;
import com.brarotro.conversations.app.usecase.agent.AgentDepersonalizationImpl;
import com.brarotro.conversations.app.usecase.agent.CancelAgentScopeImpl;
import com.brarotro.conversations.app.usecase.agent.ChangeAgentStatusImpl;
import com.brarotro.conversations.app.usecase.agent.GetAgentIdImpl;
import com.brarotro.conversations.app.usecase.agent.GetAgentImpl;
import com.brarotro.conversations.app.usecase.agent.IsFeatureFlagEnabledImpl;
import com.brarotro.conversations.app.usecase.call.GetOutgoingCallClientTypeImpl;
import com.brarotro.conversations.app.usecase.call.webrtc.CreateWebRTCTokenImpl;
import com.brarotro.conversations.app.usecase.call.webrtc.WebRTCPushImpl;
import com.brarotro.conversations.app.usecase.conversations.InfoMessages;
import com.brarotro.conversations.app.usecase.login.AgentLogoutImpl;
import com.brarotro.conversations.sdk.ConversationsMobile;
import com.brarotro.conversations.sdk.managers.AgentsManager;
import com.brarotro.conversations.sdk.managers.AuthManager;
import com.brarotro.conversations.sdk.managers.ContactsManager;
import com.brarotro.conversations.sdk.managers.ConversationsManager;
import com.brarotro.conversations.sdk.managers.FormsManager;
import com.brarotro.conversations.sdk.ui.ConversationsMobileUi;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import unnamed.SwitchingProvider;

public final class ApplicationComponentImpl extends App_HiltComponents.SingletonC {
  /**
   * Read by every method that needs the application Context, through
   * ApplicationContextModule_ProvideContextFactory; it is assigned before initialize() runs.
   */
  public final ApplicationContextModule contextModule;

  /**
   * Alias of this, set by a field initializer, so it is already non-null when initialize() passes
   * it to each SwitchingProvider and when the child builders receive it.
   */
  public final ApplicationComponentImpl singletonCImpl = this;

  public Provider<ImageLoader> imageLoader;

  public Provider<ConversationsMobileUi> conversationsMobileUi;

  public Provider<ConversationsMobile> conversationsMobile;

  public Provider<SessionManager> sessionManager;

  public Provider<OptionsManager> optionsManager;

  public Provider<CoroutineScope> cancelScope;

  public Provider callActionsDao;

  /**
   * Unlike the other fields this one is wrapped with SingleCheck, and it is the only provider
   * placed into the worker factory map in injectApp().
   */
  public Provider personalizationWorker;

  public Provider<CoroutineScope> coroutineScope;

  public Provider<MessageNotificationHelper> messageNotificationHelper;

  public Provider userVisibilitySetter;

  public Provider mutedChatCache;

  public Provider eventHandler;

  public Provider<AnalyticsManager> analyticsManager;

  public Provider tokenIssueHandler;

  public Provider<AppDatabase> appDatabase;

  public Provider formsDao;

  public Provider formsFilesDao;

  public Provider tagDao;

  public Provider queuesDao;

  public Provider transferQueueDao;

  public Provider<InfoMessages> infoMessages;

  public Provider commandRepo;

  public Provider lastReadEventRepo;

  public Provider connectivityRepo;

  public Provider lastSeenEventRepo;

  public Provider lastReadMessageRepo;

  public Provider<HeartbeatManager> heartbeatManager;

  public Provider eventExceptionHandler;

  public Provider filesCache;

  public Provider<AppUpdateManager> appUpdateManager;

  public Provider<CallNotificationHelper> callNotificationHelper;

  /**
   * Untyped like the providers above; the view-model graph casts what get() returns.
   */  public Provider conversationsRepoProvider;

  public Provider customAgentStatuses;

  public Provider formsRepoProvider;

  public Provider getFromToSetupProvider;

  public Provider getLastMessageProvider;

  public Provider moshiProvider;

  public Provider observeNetworkStateProvider;

  public Provider subscribeAgentProvider;

  public Provider subscribeMyWorkConversationsCountProvider;

  public Provider subscribeMyWorkConversationsEventsProvider;

  public Provider rootBeer;

  /**
   * Order matters here: contextModule is stored first, so it is set by the time methods such as
   * callManager() or webRtcPush() read it through this component.
   */
  public ApplicationComponentImpl(ApplicationContextModule contextModuleParam) {

    this.contextModule = contextModuleParam;
    initialize(contextModuleParam);

  }

  /**
   * Builds a new AgentCredentialsImpl on each call, around the AuthManager taken from the memoized
   * ConversationsMobile.
   */
  public static AgentCredentialsImpl agentCredentials(ApplicationComponentImpl component) {
    return new AgentCredentialsImpl(component.authManager());
  }

  /**
   * Builds a new AgentLogoutImpl on each call. sessionManager, analyticsManager and cancelScope
   * are read several times, but each resolves to one memoized instance, so the logout and its
   * nested status-change, depersonalization and scope-cancel use cases all share the same state.
   */
  public static AgentLogoutImpl agentLogout(ApplicationComponentImpl component) {
    return new AgentLogoutImpl(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), component.webRtcPush(), component.authManager(), SdkModule_ProvideViewsManagerFactory.provideViewsManager(component.conversationsMobileUi.get()), component.sessionManager.get(), new CancelAgentScopeImpl(component.cancelScope.get()), component.heartbeatManager.get(), component.analyticsManager.get(), new ChangeAgentStatusImpl(component.agentsManager(), component.sessionManager.get(), component.analyticsManager.get()), new AgentDepersonalizationImpl(SdkModule_ProvidePeopleManagerFactory.providePeopleManager(component.conversationsMobile.get()), component.sessionManager.get(), component.optionsManager.get()), component.cancelScope.get());
  }

  /**
   * Gets the forms manager from the memoized ConversationsMobile; this method adds no caching of
   * its own.
   */
  public static FormsManager formsManager(ApplicationComponentImpl component) {
    return SdkModule_ProvideFormsManagerFactory.provideFormsManager(component.conversationsMobile.get());
  }

  /**
   * Builds a new QueueRepoImpl on each call, combining the SDK queues manager, two DAOs taken from
   * the single AppDatabase instance, and the application Context.
   */
  public static QueueRepoImpl queueRepo(ApplicationComponentImpl component) {
    return new QueueRepoImpl(SdkModule_ProvideQueuesManagerFactory.provideQueuesManager(component.conversationsMobile.get()), DatabaseModule_ProvideQueuesDaoFactory.provideQueuesDao(component.appDatabase.get()), DatabaseModule_ProvideTransferQueueDaoFactory.provideTransferQueueDao(component.appDatabase.get()), ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));
  }

  /**
   * Same pattern as queueRepo: the SDK tags manager plus the tag DAO, both derived from memoized
   * instances.
   */
  public static TagRepoImpl tagRepo(ApplicationComponentImpl component) {
    return new TagRepoImpl(SdkModule_ProvideTagsManagerFactory.provideTagsManager(component.conversationsMobile.get()), DatabaseModule_ProvideTagDaoFactory.provideTagDao(component.appDatabase.get()));
  }

  /**
   * Each of these SDK accessors first forces ConversationsMobile into existence through its
   * DoubleCheck provider, then asks the SDK module for one manager from it.
   */
  public AgentsManager agentsManager() {
    return SdkModule_ProvideAgentManagerFactory.provideAgentManager(conversationsMobile.get());
  }

  public AuthManager authManager() {
    return SdkModule_ProvideAuthManagerFactory.provideAuthManager(conversationsMobile.get());
  }

  /**
   * Unscoped, so every call builds a new CallManagerImpl with its own CreateWebRTCTokenImpl and
   * GetOutgoingCallClientTypeImpl. Each receiver injected by injectCallActionsReceiver therefore
   * gets a separate instance, while coroutineScope, sessionManager and optionsManager stay shared.
   */
  public CallManagerImpl callManager() {
    return new CallManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), coroutineScope.get(), CoroutinesModule_ProvidesMainDispatcherFactory.providesMainDispatcher(), agentIdUseCase(), featureFlagUseCase(), optionsManager.get(), new CreateWebRTCTokenImpl(sessionManager.get(), authManager()), new GetOutgoingCallClientTypeImpl(conversationsManager()), SdkModule_ProvideBrarotroRtcFactory.provideBrarotroRtc());
  }

  public ConversationsManager conversationsManager() {
    return SdkModule_ProvideConversationsManagerFactory.provideConversationsManager(conversationsMobile.get());
  }

  public ContactsManager contactsManager() {
    return SdkModule_ProvideContactsManagerFactory.provideContactsManager(conversationsMobile.get());
  }

  /**
   * agentIdUseCase() and agentUseCase() each return a new wrapper around the one shared
   * SessionManager.
   */
  public GetAgentIdImpl agentIdUseCase() {
    return new GetAgentIdImpl(sessionManager.get());
  }

  public GetAgentImpl agentUseCase() {
    return new GetAgentImpl(sessionManager.get());
  }

  public IsFeatureFlagEnabledImpl featureFlagUseCase() {
    return new IsFeatureFlagEnabledImpl(authManager());
  }

  /**
   * Used by agentLogout(). It creates its own CreateWebRTCTokenImpl, separate from the one
   * callManager() creates, though both read the same SessionManager and the AuthManager from the
   * same ConversationsMobile.
   */
  public WebRTCPushImpl webRtcPush() {
    return new WebRTCPushImpl(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), new CreateWebRTCTokenImpl(sessionManager.get(), authManager()), sessionManager.get(), optionsManager.get(), infoMessages.get(), SdkModule_ProvideBrarotroRtcFactory.provideBrarotroRtc());
  }

  /**
   * Only wraps providers. DoubleCheck and SingleCheck defer SwitchingProvider.get() until first
   * use, so no binding is built here, and every field is assigned before any get() can run. Each
   * of the 43 fields receives a different key, from 0 to 42. The unchecked suppression covers the
   * raw Provider fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule contextModuleParam) {
    this.imageLoader = DoubleCheck.provider(new SwitchingProvider<ImageLoader>(singletonCImpl, 0));
    this.conversationsMobileUi = DoubleCheck.provider(new SwitchingProvider<ConversationsMobileUi>(singletonCImpl, 3));
    this.conversationsMobile = DoubleCheck.provider(new SwitchingProvider<ConversationsMobile>(singletonCImpl, 2));
    this.sessionManager = DoubleCheck.provider(new SwitchingProvider<SessionManager>(singletonCImpl, 4));
    this.optionsManager = DoubleCheck.provider(new SwitchingProvider<OptionsManager>(singletonCImpl, 5));
    this.cancelScope = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 6));
    this.callActionsDao = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 7));
    // SingleCheck memoizes without the lock that DoubleCheck uses. Under concurrent first calls
    // the value may be computed more than once; after that, the cached value is returned.
    this.personalizationWorker = SingleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 1));
    this.coroutineScope = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 8));
    this.messageNotificationHelper = DoubleCheck.provider(new SwitchingProvider<MessageNotificationHelper>(singletonCImpl, 9));
    this.userVisibilitySetter = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 10));
    this.mutedChatCache = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 11));
    this.eventHandler = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 13));
    this.analyticsManager = DoubleCheck.provider(new SwitchingProvider<AnalyticsManager>(singletonCImpl, 12));
    this.tokenIssueHandler = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 14));
    this.appDatabase = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 15));
    this.formsDao = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 17));
    this.formsFilesDao = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 16));
    this.tagDao = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 18));
    this.queuesDao = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 19));
    this.transferQueueDao = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 20));
    this.infoMessages = DoubleCheck.provider(new SwitchingProvider<InfoMessages>(singletonCImpl, 21));
    this.commandRepo = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 22));
    this.lastReadEventRepo = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 24));
    this.connectivityRepo = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 25));
    this.lastSeenEventRepo = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 23));
    this.lastReadMessageRepo = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 26));
    this.heartbeatManager = DoubleCheck.provider(new SwitchingProvider<HeartbeatManager>(singletonCImpl, 27));
    this.eventExceptionHandler = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 28));
    this.filesCache = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 29));
    this.appUpdateManager = DoubleCheck.provider(new SwitchingProvider<AppUpdateManager>(singletonCImpl, 30));
    this.callNotificationHelper = DoubleCheck.provider(new SwitchingProvider<CallNotificationHelper>(singletonCImpl, 31));
    this.conversationsRepoProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 32));
    this.customAgentStatuses = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 33));
    this.formsRepoProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 34));
    this.getFromToSetupProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 35));
    this.getLastMessageProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 36));
    this.moshiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 37));
    this.observeNetworkStateProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 38));
    this.subscribeAgentProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 39));
    this.subscribeMyWorkConversationsCountProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 40));
    this.subscribeMyWorkConversationsEventsProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 41));
    this.rootBeer = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 42));
  }

  @Override
  public void injectApp(App app) {
    // The Firebase manager comes straight from its module factory method on each injection, not
    // from a cached provider field.
    App_MembersInjector.injectFirebaseManager(app, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    App_MembersInjector.injectImageLoader(app, imageLoader.get());
    // The map holds the provider itself, not a built value, keyed by the worker's fully qualified
    // class name. A worker requested under any other class name string finds no entry here.
    App_MembersInjector.injectWorkerFactory(app, WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of("com.brarotro.conversations.app.services.personalization.PersonalizationWorker", personalizationWorker)));
  }

  @Override
  public void injectCallActionsReceiver(CallActionsReceiver receiver) {
    CallActionsReceiver_MembersInjector.injectCallManager(receiver, callManager());
  }

  @Override
  public void injectMmSdkReceiver(MmSdkReceiver receiver) {
    // Every receiver gets the same memoized notification helper, options manager and session
    // manager; only the build version is obtained anew from its factory method.
    MmSdkReceiver_MembersInjector.injectMessageNotificationHelper(receiver, messageNotificationHelper.get());
    MmSdkReceiver_MembersInjector.injectOptionsManager(receiver, optionsManager.get());
    MmSdkReceiver_MembersInjector.injectSessionManager(receiver, sessionManager.get());
    MmSdkReceiver_MembersInjector.injectBuildVersion(receiver, ManagersModule_Companion_ProvidesBuildVersionFactory.providesBuildVersion());
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Returns an empty immutable set, so no Boolean is contributed to this multibinding.
    return ImmutableSet.<Boolean>of();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder holding this component, so every retained component built
    // from it shares the application-level instances.
    return new ActivityRetainedComponentBuilderImpl(singletonCImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Same as for retained components: each new service component builder holds this component and
    // so reaches the same shared instances.
    return new ServiceComponentBuilderImpl(singletonCImpl);
  }
}
