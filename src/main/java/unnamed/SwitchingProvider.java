/*
 * Bindings reach one another through the component. A case reads fields such as
 * singletonCImpl.conversationsMobile, appDatabase, sessionManager or cancelScope, each itself a
 * provider, so one get() can set off the get() of several other bindings before its own
 * constructor runs. Any field a case reads must therefore be assigned on the component before the
 * first get() that needs it. Some cases also call component methods such as agentsManager() or
 * authManager(), or build small use-case objects inline, and those pieces are new on every get().
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.brarotro.conversations.app.ApplicationComponentImpl;
import com.brarotro.conversations.app.di.AnalyticsModule_Companion_ProvideAmplitudeSdkFactory;
import com.brarotro.conversations.app.di.AppModule_ProvidesImageLoaderFactory;
import com.brarotro.conversations.app.di.AppModule_ProvidesProcessLifecycleOwnerFactory;
import com.brarotro.conversations.app.di.AppUpdateModule_Companion_ProvidesAppUpdateManagerFactory;
import com.brarotro.conversations.app.di.CoroutinesModule_ProvidesAgentScopeFactory;
import com.brarotro.conversations.app.di.CoroutinesModule_ProvidesApplicationScopeFactory;
import com.brarotro.conversations.app.di.CoroutinesModule_ProvidesDefaultDispatcherFactory;
import com.brarotro.conversations.app.di.CoroutinesModule_ProvidesIoDispatcherFactory;
import com.brarotro.conversations.app.di.DatabaseModule_ProvideAppDatabaseFactory;
import com.brarotro.conversations.app.di.DatabaseModule_ProvideFormDaoFactory;
import com.brarotro.conversations.app.di.DatabaseModule_ProvideQueuesDaoFactory;
import com.brarotro.conversations.app.di.DatabaseModule_ProvideTagDaoFactory;
import com.brarotro.conversations.app.di.DatabaseModule_ProvideTransferQueueDaoFactory;
import com.brarotro.conversations.app.di.ManagersModule_Companion_ProvidesBuildVersionFactory;
import com.brarotro.conversations.app.di.ManagersModule_Companion_ProvidesOptionsManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideConversationLoggerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvidePeopleManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideSdkFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideSdkUiFactory;
import com.brarotro.conversations.app.di.AppModule_ProvidesMoshiFactory;
import com.brarotro.conversations.app.di.AppModule_ProvidesRootBeerFactory;
import com.brarotro.conversations.app.di.ManagersModule_Companion_ProvidesConnectivityManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideContactsManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideFormsManagerFactory;
import com.brarotro.conversations.app.di.SdkModule_ProvideMessagesManagerFactory;
import com.brarotro.conversations.app.repositories.ConversationsRepoImpl;
import com.brarotro.conversations.app.repositories.FormsRepoImpl;
import com.brarotro.conversations.app.usecase.ObserveNetworkStateImpl;
import com.brarotro.conversations.app.usecase.agent.GetCustomAgentStatusesImpl;
import com.brarotro.conversations.app.usecase.agent.SubscribeAgentImpl;
import com.brarotro.conversations.app.usecase.contacts.GetChannelsAndSendersImpl;
import com.brarotro.conversations.app.usecase.conversations.GetFromToSetupImpl;
import com.brarotro.conversations.app.usecase.conversations.GetLastMessageImpl;
import com.brarotro.conversations.app.usecase.conversations.GetSupportedChannelsImpl;
import com.brarotro.conversations.app.usecase.conversations.SubscribeMyWorkConversationsCountImpl;
import com.brarotro.conversations.app.usecase.conversations.SubscribeMyWorkConversationsEventsImpl;
import com.brarotro.conversations.app.repositories.ConversationsRepo;
import com.brarotro.conversations.app.managers.HeartbeatManagerImpl;
import com.brarotro.conversations.app.managers.SessionManagerImpl;
import com.brarotro.conversations.app.managers.analytics.AmplitudeAnalyticsManager;
import com.brarotro.conversations.app.notifications.CallNotificationHelperImpl;
import com.brarotro.conversations.app.notifications.MessageNotificationHelperImpl;
import com.brarotro.conversations.app.notifications.PersonalizationNotificationHelperImpl;
import com.brarotro.conversations.app.services.personalization.PersonalizationWorker;
import com.brarotro.conversations.app.services.personalization.PersonalizationWorker_AssistedFactory;
import com.brarotro.conversations.app.services.personalization.PersonalizationWorker_Factory;
import com.brarotro.conversations.app.usecase.agent.AgentPersonalizationImpl;
import com.brarotro.conversations.app.usecase.agent.GetAgentLocaleImpl;
import com.brarotro.conversations.app.usecase.agent.HasIbssoTokenImpl;
import com.brarotro.conversations.app.usecase.conversations.InfoMessagesImpl;
import com.brarotro.conversations.app.usecase.login.SendLogoutIntentImpl;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

/**
 * The singleton component's switching provider: one class serves every scoped binding of
 * ApplicationComponentImpl, picking the binding by the id the component gave it. The component
 * wraps each instance in DoubleCheck or SingleCheck, so get() here builds a new object each time.
 * Ids with no case (7, 10, 11, 13, 14, 16, 22 to 26, 28, 29) are bindings the tree names only as
 * Object and that no reader asks for; reaching one is a graph error.
 */
public final class SwitchingProvider<T> implements Provider<T> {
  /**
   * The component this provider builds for. Every case reads its fields and methods, so a provider
   * serves that one component only.
   */
  private final ApplicationComponentImpl singletonCImpl;

  /**
   * Selects the case in get(). It is final, so a given provider always builds the same binding.
   */
  private final int id;

  /**
   * Only stores both values; nothing is built until get() is called.
   */
  public SwitchingProvider(ApplicationComponentImpl singletonCImpl, int id) {
    this.singletonCImpl = singletonCImpl;
    this.id = id;
  }

  /**
   * Every case that needs a Context calls this, so all of them receive the application context
   * from the component's contextModule rather than any activity.
   */
  private Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
  }

  /**
   * The casts to T are unchecked. A caller that asks for the wrong type, for example treating the
   * provider of id 2 as one of SessionManager, fails with ClassCastException where it uses the
   * value, not here.
   */
  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // Each case returns at once, so none falls through; the comment on each case names the type it
    // binds.
    switch (id) {
      case 0: // coil.ImageLoader
        return (T) AppModule_ProvidesImageLoaderFactory.providesImageLoader(context());

      case 1: // PersonalizationWorker's assisted factory; WorkManager passes the context and parameters
        // The factory object is built now, but no worker is. Each create call builds one from the
        // context and parameters WorkManager passes, while the notification helper still takes the
        // application context from context(), not that argument.
        return (T) new PersonalizationWorker_AssistedFactory() {
          @Override
          public PersonalizationWorker create(Context context, WorkerParameters params) {
            // Each create call makes new AgentPersonalizationImpl and
            // PersonalizationNotificationHelperImpl objects. The SDK, session manager, options
            // manager and cancel scope come from component fields, read at that call rather than
            // when the factory was built.
            return PersonalizationWorker_Factory.newInstance(context, params, new AgentPersonalizationImpl(SdkModule_ProvidePeopleManagerFactory.providePeopleManager(singletonCImpl.conversationsMobile.get()), singletonCImpl.sessionManager.get(), singletonCImpl.optionsManager.get()), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), singletonCImpl.cancelScope.get(), new PersonalizationNotificationHelperImpl(context()));
          }
        };

      // Reads conversationsMobileUi first, so the UI object exists before the SDK object built
      // from it.
      case 2: // com.brarotro.conversations.sdk.ConversationsMobile
        return (T) SdkModule_ProvideSdkFactory.provideSdk(singletonCImpl.conversationsMobileUi.get());

      // Takes the context and a conversation logger made by its factory right here. It reads no
      // other binding, so it can be built before any of them.
      case 3: // com.brarotro.conversations.sdk.ui.ConversationsMobileUi
        return (T) SdkModule_ProvideSdkUiFactory.provideSdkUi(context(), SdkModule_ProvideConversationLoggerFactory.provideConversationLogger());

      // No dependencies; other cases reach this object through singletonCImpl.sessionManager.
      case 4: // com.brarotro.conversations.app.managers.SessionManager
        return (T) new SessionManagerImpl();

      // Besides the context, takes what the component's agentUseCase() returns, fetched anew on
      // each build.
      case 5: // com.brarotro.conversations.app.managers.OptionsManager
        return (T) ManagersModule_Companion_ProvidesOptionsManagerFactory.providesOptionsManager(context(), singletonCImpl.agentUseCase());

      // Built on the default dispatcher, as is the application scope of id 8, but each id yields
      // its own scope object.
      case 6: // @AgentScope kotlinx.coroutines.CoroutineScope
        return (T) CoroutinesModule_ProvidesAgentScopeFactory.providesAgentScope(CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());

      case 8: // @ApplicationScope kotlinx.coroutines.CoroutineScope
        return (T) CoroutinesModule_ProvidesApplicationScopeFactory.providesApplicationScope(CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());

      // Takes the context and the build version from its factory, the same pair the call
      // notification helper of id 31 takes.
      case 9: // com.brarotro.conversations.app.notifications.MessageNotificationHelper
        return (T) new MessageNotificationHelperImpl(context(), ManagersModule_Companion_ProvidesBuildVersionFactory.providesBuildVersion());

      // Reads the component's coroutineScope and agentUseCase(), builds a GetAgentLocaleImpl of
      // its own, and makes the analytics SDK object from the context. The context is also passed
      // again as a separate argument.
      case 12: // com.brarotro.conversations.app.managers.analytics.AnalyticsManager
        return (T) new AmplitudeAnalyticsManager(AnalyticsModule_Companion_ProvideAmplitudeSdkFactory.provideAmplitudeSdk(context()), new GetAgentLocaleImpl(singletonCImpl.agentUseCase()), context(), singletonCImpl.coroutineScope.get());

      // Built from the context alone. The DAO cases 17 to 20 all read it through
      // singletonCImpl.appDatabase, so they ask one shared database object for their DAOs.
      case 15: // com.brarotro.conversations.app.db.AppDatabase
        return (T) DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(context());

      case 17: // com.brarotro.conversations.app.db.daos.FormDao
        return (T) DatabaseModule_ProvideFormDaoFactory.provideFormDao(singletonCImpl.appDatabase.get());

      case 18: // com.brarotro.conversations.app.db.daos.TagDao
        return (T) DatabaseModule_ProvideTagDaoFactory.provideTagDao(singletonCImpl.appDatabase.get());

      case 19: // com.brarotro.conversations.app.db.daos.QueueDao
        return (T) DatabaseModule_ProvideQueuesDaoFactory.provideQueuesDao(singletonCImpl.appDatabase.get());

      case 20: // com.brarotro.conversations.app.db.daos.TransferQueueDao
        return (T) DatabaseModule_ProvideTransferQueueDaoFactory.provideTransferQueueDao(singletonCImpl.appDatabase.get());

      case 21: // com.brarotro.conversations.app.usecase.conversations.InfoMessages
        return (T) new InfoMessagesImpl();

      // The logout sender is built inline: a SendLogoutIntentImpl over a HasIbssoTokenImpl that
      // reads the component's authManager(). agentsManager() and the process lifecycle owner
      // complete the arguments.
      case 27: // com.brarotro.conversations.app.managers.HeartbeatManager
        return (T) new HeartbeatManagerImpl(new SendLogoutIntentImpl(context(), new HasIbssoTokenImpl(singletonCImpl.authManager())), singletonCImpl.agentsManager(), AppModule_ProvidesProcessLifecycleOwnerFactory.providesProcessLifecycleOwner());

      // Built from the context alone, as are ids 0, 15 and 42.
      case 30: // com.google.android.play.core.appupdate.AppUpdateManager
        return (T) AppUpdateModule_Companion_ProvidesAppUpdateManagerFactory.providesAppUpdateManager(context());

      case 31: // com.brarotro.conversations.app.notifications.CallNotificationHelper
        return (T) new CallNotificationHelperImpl(context(), ManagersModule_Companion_ProvidesBuildVersionFactory.providesBuildVersion());

      // Builds a new GetSupportedChannelsImpl, reads conversationsManager(), agentIdUseCase() and
      // the shared database from the component, and passes the default dispatcher.
      case 32: // com.brarotro.conversations.app.repositories.ConversationsRepo
        return (T) new ConversationsRepoImpl(singletonCImpl.conversationsManager(), new GetSupportedChannelsImpl(), singletonCImpl.agentIdUseCase(), singletonCImpl.appDatabase.get(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());

      // Reads only agentsManager() from the component.
      case 33: // com.brarotro.conversations.app.usecase.agent.GetCustomAgentStatuses
        return (T) new GetCustomAgentStatusesImpl(singletonCImpl.agentsManager());

      // Asks the DAO factory for a FormDao over the shared database directly, instead of reading
      // the FormDao binding of id 17. The forms manager comes from the SDK object.
      case 34: // com.brarotro.conversations.app.repositories.FormsRepo
        return (T) new FormsRepoImpl(SdkModule_ProvideFormsManagerFactory.provideFormsManager(singletonCImpl.conversationsMobile.get()), DatabaseModule_ProvideFormDaoFactory.provideFormDao(singletonCImpl.appDatabase.get()));

      // Builds its own GetLastMessageImpl over the SDK's messages manager instead of using the
      // binding of id 36, so the two are separate objects. The channel and sender lookup reads
      // contactsManager().
      case 35: // com.brarotro.conversations.app.usecase.conversations.GetFromToSetup
        return (T) new GetFromToSetupImpl(new GetLastMessageImpl(SdkModule_ProvideMessagesManagerFactory.provideMessagesManager(singletonCImpl.conversationsMobile.get())), new GetChannelsAndSendersImpl(singletonCImpl.contactsManager()));

      case 36: // com.brarotro.conversations.app.usecase.conversations.GetLastMessage
        return (T) new GetLastMessageImpl(SdkModule_ProvideMessagesManagerFactory.provideMessagesManager(singletonCImpl.conversationsMobile.get()));

      case 37: // com.squareup.moshi.Moshi
        return (T) AppModule_ProvidesMoshiFactory.providesMoshi();

      // Takes the platform ConnectivityManager from its factory, the component's coroutineScope
      // and the default dispatcher.
      case 38: // com.brarotro.conversations.app.usecase.ObserveNetworkState
        return (T) new ObserveNetworkStateImpl(ManagersModule_Companion_ProvidesConnectivityManagerFactory.providesConnectivityManager(context()), singletonCImpl.coroutineScope.get(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());

      // Ids 39 to 41 all take the component's cancelScope and the process lifecycle owner from its
      // factory. This one also reads sessionManager and agentsManager().
      case 39: // com.brarotro.conversations.app.usecase.agent.SubscribeAgent
        return (T) new SubscribeAgentImpl(singletonCImpl.cancelScope.get(), singletonCImpl.sessionManager.get(), singletonCImpl.agentsManager(), AppModule_ProvidesProcessLifecycleOwnerFactory.providesProcessLifecycleOwner());

      // The cast turns the value of the component's conversationsRepoProvider into the
      // ConversationsRepo this constructor takes; the same happens in case 41.
      case 40: // com.brarotro.conversations.app.usecase.conversations.SubscribeMyWorkConversationsCount
        return (T) new SubscribeMyWorkConversationsCountImpl(singletonCImpl.cancelScope.get(), (ConversationsRepo) singletonCImpl.conversationsRepoProvider.get(), singletonCImpl.sessionManager.get(), AppModule_ProvidesProcessLifecycleOwnerFactory.providesProcessLifecycleOwner());

      case 41: // com.brarotro.conversations.app.usecase.conversations.SubscribeMyWorkConversationsEvents
        return (T) new SubscribeMyWorkConversationsEventsImpl(singletonCImpl.cancelScope.get(), (ConversationsRepo) singletonCImpl.conversationsRepoProvider.get(), AppModule_ProvidesProcessLifecycleOwnerFactory.providesProcessLifecycleOwner());

      case 42: // com.scottyab.rootbeer.RootBeer
        return (T) AppModule_ProvidesRootBeerFactory.providesRootBeer(context());

      // Ids without a case, or any id beyond 42, end here with the id as the error's detail. For
      // example, new SwitchingProvider<>(component, 7).get() throws AssertionError(7).
      default: throw new AssertionError(id);
    }
  }
}
