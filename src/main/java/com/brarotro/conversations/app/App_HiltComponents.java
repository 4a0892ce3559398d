/*
 * Builds the Dagger component tree for the app: a singleton root, then subcomponents for services,
 * the activity-retained scope, activities, fragments, plain views, views inside fragments, and
 * ViewModels. Each nested class names the modules installed at its scope and implements the
 * injector interfaces of the Android classes injected there, so it gains one inject method per
 * class. Parent links show up as builder entry points: the root builds the retained and service
 * components, the retained component builds activities, and activities build fragments and views.
 * A subcomponent sees every binding of its ancestors, but a parent never sees a child's bindings.
 * ViewModel creation is split across three components: the retained one holds the key set, the
 * activity hands out the ViewModel builder, and ViewModelC constructs the instances.
 */
package com.brarotro.conversations.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.brarotro.conversations.app.di.ActivityModule;
import com.brarotro.conversations.app.di.AgentUseCaseModule;
import com.brarotro.conversations.app.di.AnalyticsModule;
import com.brarotro.conversations.app.di.AppModule;
import com.brarotro.conversations.app.di.AppUpdateModule;
import com.brarotro.conversations.app.di.AppUseCaseModule;
import com.brarotro.conversations.app.di.CallUseCaseModule;
import com.brarotro.conversations.app.di.ContactsUseCaseModule;
import com.brarotro.conversations.app.di.ContextCardsUseCaseModule;
import com.brarotro.conversations.app.di.ConversationUseCaseModule;
import com.brarotro.conversations.app.di.CoroutinesModule;
import com.brarotro.conversations.app.di.DatabaseModule;
import com.brarotro.conversations.app.di.FormsUseCaseModule;
import com.brarotro.conversations.app.di.LivechatUseCaseModule;
import com.brarotro.conversations.app.di.ManagersModule;
import com.brarotro.conversations.app.di.NotificationsModule;
import com.brarotro.conversations.app.di.QueueUseCaseModule;
import com.brarotro.conversations.app.di.RepositoryModule;
import com.brarotro.conversations.app.di.SdkModule;
import com.brarotro.conversations.app.di.TagsUseCaseModule;
import com.brarotro.conversations.app.di.ViewModelModule;
import com.brarotro.conversations.app.receivers.CallActionsReceiver_GeneratedInjector;
import com.brarotro.conversations.app.receivers.MmSdkReceiver_GeneratedInjector;
import com.brarotro.conversations.app.services.calls.ActiveCallService_GeneratedInjector;
import com.brarotro.conversations.app.services.calls.IncomingCallService_GeneratedInjector;
import com.brarotro.conversations.app.services.messages.MessageNotificationActionService_GeneratedInjector;
import com.brarotro.conversations.app.services.personalization.PersonalizationWorker_HiltModule;
import com.brarotro.conversations.app.ui.LoginActivityViewModel_HiltModules;
import com.brarotro.conversations.app.ui.LoginActivity_GeneratedInjector;
import com.brarotro.conversations.app.ui.MainActivity_GeneratedInjector;
import com.brarotro.conversations.app.ui.MainViewModel_HiltModules;
import com.brarotro.conversations.app.ui.SplashActivityViewModel_HiltModules;
import com.brarotro.conversations.app.ui.SplashActivity_GeneratedInjector;
import com.brarotro.conversations.app.ui.agent.AgentProfileFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.agent.AgentProfileViewModel_HiltModules;
import com.brarotro.conversations.app.ui.base.BaseActivity_GeneratedInjector;
import com.brarotro.conversations.app.ui.base.BaseFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.call.ActiveCallActivity_GeneratedInjector;
import com.brarotro.conversations.app.ui.call.CallDialPadFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.call.CallStatusFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.call.CallViewModel_HiltModules;
import com.brarotro.conversations.app.ui.call.InCallFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.call.IncomingCallFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.call.OutgoingCallFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.call.transfer.agent.CallTransferToAgentViewModel_HiltModules;
import com.brarotro.conversations.app.ui.call.transfer.numbers.CallTransferToNumberViewModel_HiltModules;
import com.brarotro.conversations.app.ui.call.transfer.queue.CallTransferToQueueViewModel_HiltModules;
import com.brarotro.conversations.app.ui.call.wrapup.WrapUpActivity_GeneratedInjector;
import com.brarotro.conversations.app.ui.call.wrapup.WrapUpFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.call.wrapup.WrapUpViewModel_HiltModules;
import com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeViewModel_HiltModules;
import com.brarotro.conversations.app.ui.compose.composables.queue.SelectQueueViewModel_HiltModules;
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationViewModel_HiltModules;
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationViewModel_HiltModules;
import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingViewModel_HiltModules;
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerViewModel_HiltModules;
import com.brarotro.conversations.app.ui.compose.screens.twofactor.TwoFactorActivity_GeneratedInjector;
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentViewModel_HiltModules;
import com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.TotpCodePreviewViewModel_HiltModules;
import com.brarotro.conversations.app.ui.conversations.CurrentConversationViewModel_HiltModules;
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatViewModel_HiltModules;
import com.brarotro.conversations.app.ui.conversations.chat.EmailMessageComposerForActionFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.conversations.create.CreateConversationFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.conversations.create.CreateInternalConversationFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.conversations.create.CreateInternalConversationViewModel_HiltModules;
import com.brarotro.conversations.app.ui.conversations.handling.ConversationHandlingFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.conversations.handling.cards.CustomContextCardFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.conversations.handling.cards.CustomContextCardViewModel_HiltModules;
import com.brarotro.conversations.app.ui.conversations.handling.customer.CustomerInformationFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.conversations.handling.customer.CustomerInformationViewModel_HiltModules;
import com.brarotro.conversations.app.ui.conversations.handling.customer.history.ConversationsHistoryViewModel_HiltModules;
import com.brarotro.conversations.app.ui.conversations.handling.customer.search.SearchCustomerViewModel_HiltModules;
import com.brarotro.conversations.app.ui.conversations.handling.details.ConversationDetailsFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.conversations.handling.details.ConversationDetailsViewModel_HiltModules;
import com.brarotro.conversations.app.ui.conversations.handling.details.EditConversationTagsDialog_GeneratedInjector;
import com.brarotro.conversations.app.ui.conversations.handling.details.form.FormsAutocompleteDialogFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.conversations.handling.details.form.FormsViewModel_HiltModules;
import com.brarotro.conversations.app.ui.conversations.handling.related.ConversationsRelatedViewModel_HiltModules;
import com.brarotro.conversations.app.ui.conversations.handling.setup.AssigneeAutocompleteDialogFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.conversations.handling.setup.AssigneeViewModel_HiltModules;
import com.brarotro.conversations.app.ui.conversations.handling.setup.ConversationSetupFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.conversations.handling.setup.ConversationSetupViewModel_HiltModules;
import com.brarotro.conversations.app.ui.conversations.handling.setup.EmailMessageComposerForDataFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.conversations.handling.setup.QueueSelectAutocompleteDialogFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.conversations.handling.setup.QueueUpdateAutocompleteDialogFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.conversations.handling.setup.QueueViewModel_HiltModules;
import com.brarotro.conversations.app.ui.conversations.list.ConversationsFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.conversations.list.ConversationsViewModel_HiltModules;
import com.brarotro.conversations.app.ui.conversations.search.ConversationsSearchFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.conversations.search.ConversationsSearchViewModel_HiltModules;
import com.brarotro.conversations.app.ui.conversations.search.SearchTabFragment_GeneratedInjector;
import com.brarotro.conversations.app.ui.views.input.TextInputViewModel_HiltModules;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

/**
 * Only groups the component declarations as nested types so the Hilt runtime can find them
 * together. The holder itself holds no state and no bindings.
 */
public final class App_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated. Only its nested abstract
   * classes are ever used, and Dagger implements those.
   */
  private App_HiltComponents() {
  }

  @Component(
      modules = {
          AppModule.class,
          CoroutinesModule.class,
          AnalyticsModule.class,
          AppUpdateModule.class,
          NotificationsModule.class,
          DatabaseModule.class,
          AppUseCaseModule.class,
          PersonalizationWorker_HiltModule.class,
          ManagersModule.class,
          RepositoryModule.class,
          SdkModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      CallActionsReceiver_GeneratedInjector,
      MmSdkReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ActiveCallService_GeneratedInjector,
      IncomingCallService_GeneratedInjector,
      MessageNotificationActionService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
  }

  /**
   * Covers every fragment and dialog fragment injected by the app; it adds no module of its own.
   * Each fragment listed here must extend a type that ties it to
   * this component; otherwise its injector method is never called. FragmentEntryPoint provides the
   * ViewModel factory that fragments use, so fragment-level ViewModel lookups go through the same
   * Hilt factory as activities.
   */
  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements AgentProfileFragment_GeneratedInjector,
      BaseFragment_GeneratedInjector,
      CallDialPadFragment_GeneratedInjector,
      CallStatusFragment_GeneratedInjector,
      InCallFragment_GeneratedInjector,
      IncomingCallFragment_GeneratedInjector,
      OutgoingCallFragment_GeneratedInjector,
      WrapUpFragment_GeneratedInjector,
      ConversationChatFragment_GeneratedInjector,
      EmailMessageComposerForActionFragment_GeneratedInjector,
      CreateConversationFragment_GeneratedInjector,
      CreateInternalConversationFragment_GeneratedInjector,
      ConversationHandlingFragment_GeneratedInjector,
      CustomContextCardFragment_GeneratedInjector,
      CustomerInformationFragment_GeneratedInjector,
      ConversationDetailsFragment_GeneratedInjector,
      EditConversationTagsDialog_GeneratedInjector,
      FormsAutocompleteDialogFragment_GeneratedInjector,
      AssigneeAutocompleteDialogFragment_GeneratedInjector,
      ConversationSetupFragment_GeneratedInjector,
      EmailMessageComposerForDataFragment_GeneratedInjector,
      QueueSelectAutocompleteDialogFragment_GeneratedInjector,
      QueueUpdateAutocompleteDialogFragment_GeneratedInjector,
      ConversationsFragment_GeneratedInjector,
      ConversationsSearchFragment_GeneratedInjector,
      SearchTabFragment_GeneratedInjector,
      FragmentComponent,
      GeneratedComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
  }

  /**
   * Serves views that are not tied to a fragment. It is created from ActivityC through the view
   * builder entry point, so it can reach activity bindings but never fragment bindings. It
   * installs no modules and lists no view injectors.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          ActivityModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          AgentProfileViewModel_HiltModules.KeyModule.class,
          CallViewModel_HiltModules.KeyModule.class,
          ConversationsViewModel_HiltModules.KeyModule.class,
          ConversationsHistoryViewModel_HiltModules.KeyModule.class,
          ConversationChatViewModel_HiltModules.KeyModule.class,
          ConversationSetupViewModel_HiltModules.KeyModule.class,
          AssigneeViewModel_HiltModules.KeyModule.class,
          QueueViewModel_HiltModules.KeyModule.class,
          CreateConversationViewModel_HiltModules.KeyModule.class,
          CreateEmailConversationViewModel_HiltModules.KeyModule.class,
          CreateInternalConversationViewModel_HiltModules.KeyModule.class,
          ConversationDetailsViewModel_HiltModules.KeyModule.class,
          FormsViewModel_HiltModules.KeyModule.class,
          ConversationHandlingViewModel_HiltModules.KeyModule.class,
          ConversationsRelatedViewModel_HiltModules.KeyModule.class,
          CustomContextCardViewModel_HiltModules.KeyModule.class,
          CustomerInformationViewModel_HiltModules.KeyModule.class,
          CurrentConversationViewModel_HiltModules.KeyModule.class,
          SearchCustomerViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          NavDrawerViewModel_HiltModules.KeyModule.class,
          CallTransferToAgentViewModel_HiltModules.KeyModule.class,
          CallTransferToNumberViewModel_HiltModules.KeyModule.class,
          CallTransferToQueueViewModel_HiltModules.KeyModule.class,
          LoginActivityViewModel_HiltModules.KeyModule.class,
          SplashActivityViewModel_HiltModules.KeyModule.class,
          SelectQueueViewModel_HiltModules.KeyModule.class,
          SelectAssigneeViewModel_HiltModules.KeyModule.class,
          EnrolmentViewModel_HiltModules.KeyModule.class,
          TotpCodePreviewViewModel_HiltModules.KeyModule.class,
          TextInputViewModel_HiltModules.KeyModule.class,
          WrapUpViewModel_HiltModules.KeyModule.class,
          ConversationsSearchViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector, SplashActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector, ActiveCallActivity_GeneratedInjector,
      WrapUpActivity_GeneratedInjector, TwoFactorActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Hands out the builder for ViewModelC, which is bound in the retained ancestor and passed
    // through here. For each ViewModel it creates, Hilt's factory builds a fresh ViewModelC from
    // this builder, seeded with that ViewModel's SavedStateHandle and lifecycle. Because of this,
    // @ViewModelScoped objects are shared only within one ViewModel instance and never between two
    // ViewModels.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // Returns the ViewModel keys collected from the KeyModules in ActivityRetainedC. The Hilt
    // factory creates a ViewModel only when its class is a key here, and otherwise falls back to
    // the default factory. The map form is the one the Hilt runtime in use asks for; it holds one
    // entry per listed ViewModel.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Map<Class<?>, Boolean> getViewModelKeys();
  }

  /**
   * One instance per created ViewModel. Each BindsModule puts its ViewModel's provider into the
   * map that HiltViewModelFactory reads through the factories entry point; this list and the
   * KeyModule list in ActivityRetainedC name the same 33 ViewModels in the same order. A ViewModel
   * needs both entries: the key lets the factory accept the class, and the provider builds it. The
   * use-case modules and ViewModelModule are installed only here, so their bindings can be
   * injected into ViewModels but not into activities, fragments or services, which lie on other
   * branches of the tree.
   */
  @Subcomponent(
      modules = {
          AgentProfileViewModel_HiltModules.BindsModule.class,
          CallViewModel_HiltModules.BindsModule.class,
          ConversationsViewModel_HiltModules.BindsModule.class,
          ConversationsHistoryViewModel_HiltModules.BindsModule.class,
          ConversationChatViewModel_HiltModules.BindsModule.class,
          ConversationSetupViewModel_HiltModules.BindsModule.class,
          AssigneeViewModel_HiltModules.BindsModule.class,
          QueueViewModel_HiltModules.BindsModule.class,
          CreateConversationViewModel_HiltModules.BindsModule.class,
          CreateEmailConversationViewModel_HiltModules.BindsModule.class,
          CreateInternalConversationViewModel_HiltModules.BindsModule.class,
          ConversationDetailsViewModel_HiltModules.BindsModule.class,
          FormsViewModel_HiltModules.BindsModule.class,
          ConversationHandlingViewModel_HiltModules.BindsModule.class,
          ConversationsRelatedViewModel_HiltModules.BindsModule.class,
          CustomContextCardViewModel_HiltModules.BindsModule.class,
          CustomerInformationViewModel_HiltModules.BindsModule.class,
          CurrentConversationViewModel_HiltModules.BindsModule.class,
          SearchCustomerViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          NavDrawerViewModel_HiltModules.BindsModule.class,
          CallTransferToAgentViewModel_HiltModules.BindsModule.class,
          CallTransferToNumberViewModel_HiltModules.BindsModule.class,
          CallTransferToQueueViewModel_HiltModules.BindsModule.class,
          LoginActivityViewModel_HiltModules.BindsModule.class,
          SplashActivityViewModel_HiltModules.BindsModule.class,
          SelectQueueViewModel_HiltModules.BindsModule.class,
          SelectAssigneeViewModel_HiltModules.BindsModule.class,
          EnrolmentViewModel_HiltModules.BindsModule.class,
          TotpCodePreviewViewModel_HiltModules.BindsModule.class,
          TextInputViewModel_HiltModules.BindsModule.class,
          WrapUpViewModel_HiltModules.BindsModule.class,
          ConversationsSearchViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ViewModelModule.class,
          AgentUseCaseModule.class,
          CallUseCaseModule.class,
          ContactsUseCaseModule.class,
          ConversationUseCaseModule.class,
          FormsUseCaseModule.class,
          LivechatUseCaseModule.class,
          QueueUseCaseModule.class,
          TagsUseCaseModule.class,
          ContextCardsUseCaseModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  }
}
