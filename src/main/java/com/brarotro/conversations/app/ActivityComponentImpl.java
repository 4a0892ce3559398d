/*
 * Injects the fields of the app's activities and answers Hilt's view-model lookups for one
 * activity instance. Each public inject method passes its activity to one of three private
 * helpers, chosen by the activity's base class. BaseActivity gets only the Firebase manager.
 * BaseUpdateCheckActivity also gets the update manager, the call restrictions, the dialogs queue
 * and the build version. ActiveCallActivity also gets the main dispatcher and the process
 * lifecycle owner. Singleton objects are read from applicationComponentImpl, the dialogs queue
 * from the retained component, and the call restrictions are built fresh for each injection.
 */
package com.brarotro.conversations.app;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;
import com.brarotro.conversations.app.di.AppModule_ProvidesProcessLifecycleOwnerFactory;
import com.brarotro.conversations.app.di.CoroutinesModule_ProvidesMainDispatcherFactory;
import com.brarotro.conversations.app.di.ManagersModule_Companion_ProvidesBuildVersionFactory;
import com.brarotro.conversations.app.di.ManagersModule_Companion_ProvidesFirebaseManagerFactory;
import com.brarotro.conversations.app.ui.LoginActivity;
import com.brarotro.conversations.app.ui.MainActivity;
import com.brarotro.conversations.app.ui.SplashActivity;
import com.brarotro.conversations.app.ui.base.BaseActivity;
import com.brarotro.conversations.app.ui.base.BaseActivity_MembersInjector;
import com.brarotro.conversations.app.ui.base.BaseUpdateCheckActivity;
import com.brarotro.conversations.app.ui.base.BaseUpdateCheckActivity_MembersInjector;
import com.brarotro.conversations.app.ui.call.ActiveCallActivity;
import com.brarotro.conversations.app.ui.call.ActiveCallActivity_MembersInjector;
import com.brarotro.conversations.app.ui.call.wrapup.WrapUpActivity;
import com.brarotro.conversations.app.ui.compose.screens.twofactor.TwoFactorActivity;
import com.brarotro.conversations.app.usecase.call.CallsRestrictionsImpl;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * Activity component: one per activity instance. It injects the activities, hands out the builders
 * of the fragment, view and view-model components below it, and tells Hilt's view-model factory
 * which view models it can build.
 */
public final class ActivityComponentImpl extends App_HiltComponents.ActivityC {
  /**
   * Source of the singleton-scoped objects used here, such as the call notification helper and the
   * app update manager, and passed on to every child builder.
   */
  public final ApplicationComponentImpl applicationComponentImpl;

  /**
   * Parent retained component; the dialogs queue is read through it, so all activity components
   * under one retained component share a queue.
   */
  public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

  /**
   * Self reference handed to fragment builders, so that each fragment component hangs under this
   * activity's component.
   */
  public final ActivityComponentImpl activityCImpl = this;

  /**
   * Kept as the builder received it; no activity-scoped binding reads it.
   */
  public final Activity activity;

  /**
   * Only stores references and creates no providers, because every binding served here is either
   * read from a parent or built on demand.
   */
  public ActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl,
      ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
    this.applicationComponentImpl = applicationComponentImpl;
    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    this.activity = activityParam;
  }

  /**
   * LoginActivity and MainActivity go through the update-check helper, so they receive all five
   * fields that helper sets, not just the Firebase manager.
   */
  @Override
  public void injectLoginActivity(LoginActivity arg0) {
    injectBaseUpdateCheckActivity2(arg0);
  }

  @Override
  public void injectMainActivity(MainActivity arg0) {
    injectBaseUpdateCheckActivity2(arg0);
  }

  /**
   * Splash, base, wrap-up and two-factor activities all share the base helper and receive only the
   * Firebase manager.
   */
  @Override
  public void injectSplashActivity(SplashActivity arg0) {
    injectBaseActivity2(arg0);
  }

  @Override
  public void injectBaseActivity(BaseActivity arg0) {
    injectBaseActivity2(arg0);
  }

  /**
   * The active-call helper sets the base Firebase field itself, then adds its own dispatcher and
   * lifecycle owner fields.
   */
  @Override
  public void injectActiveCallActivity(ActiveCallActivity arg0) {
    injectActiveCallActivity2(arg0);
  }

  @Override
  public void injectWrapUpActivity(WrapUpActivity arg0) {
    injectBaseActivity2(arg0);
  }

  @Override
  public void injectTwoFactorActivity(TwoFactorActivity arg0) {
    injectBaseActivity2(arg0);
  }

  /**
   * Pairs the key set from getViewModelKeys with a fresh view-model component builder. Hilt's
   * factory checks a requested view model class against those keys and builds matching classes
   * through that builder.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(applicationComponentImpl, activityRetainedComponentImpl));
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // A new builder on each call, so each view model gets its own view-model component.
    return new ViewModelComponentBuilderImpl(applicationComponentImpl, activityRetainedComponentImpl);
  }

  /**
   * One entry per view model that Hilt builds, keyed by the view model's class name; a class that
   * is missing here is left to the default factory.
   */
  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // Each provide() call returns the key string for one view model, and every value is true. The
    // 33 entries name the same classes that ViewModelComponentImpl.getHiltViewModelMap holds
    // factories for, although the two maps list them in different orders. ImmutableMap's builder
    // throws at build() if a key is put twice.
    return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(33)
        .put(com.brarotro.conversations.app.ui.LoginActivityViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.MainViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.SplashActivityViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.agent.AgentProfileViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.call.CallViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.call.transfer.agent.CallTransferToAgentViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.call.transfer.numbers.CallTransferToNumberViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.call.transfer.queue.CallTransferToQueueViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.call.wrapup.WrapUpViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.compose.composables.queue.SelectQueueViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.TotpCodePreviewViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.conversations.CurrentConversationViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.conversations.chat.ConversationChatViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.conversations.create.CreateInternalConversationViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.conversations.handling.cards.CustomContextCardViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.conversations.handling.customer.CustomerInformationViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.conversations.handling.customer.history.ConversationsHistoryViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.conversations.handling.customer.search.SearchCustomerViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.conversations.handling.details.ConversationDetailsViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.conversations.handling.details.form.FormsViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.conversations.handling.related.ConversationsRelatedViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.conversations.handling.setup.AssigneeViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.conversations.handling.setup.ConversationSetupViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.conversations.handling.setup.QueueViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.conversations.list.ConversationsViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.conversations.search.ConversationsSearchViewModel_HiltModules.KeyModule.provide(), true)
        .put(com.brarotro.conversations.app.ui.views.input.TextInputViewModel_HiltModules.KeyModule.provide(), true)
        .build());
  }

  /**
   * Returns a new builder on every call, carrying this component as the fragment's parent activity
   * component.
   */
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilderImpl(applicationComponentImpl, activityRetainedComponentImpl, activityCImpl);
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    return new ViewComponentBuilderImpl();
  }

  /**
   * Built from the singleton call notification helper and the current build version, and used only
   * by the update-check injection helper.
   */
  public CallsRestrictionsImpl callsRestrictions() {
    // Unscoped: each injection gets a new instance.
    return new CallsRestrictionsImpl(applicationComponentImpl.callNotificationHelper.get(), ManagersModule_Companion_ProvidesBuildVersionFactory.providesBuildVersion());
  }

  /**
   * Sets the single field that every BaseActivity needs; the Firebase manager comes from the
   * module's provider method on each call, not from a stored provider.
   */
  @CanIgnoreReturnValue
  private BaseActivity injectBaseActivity2(BaseActivity instance) {
    BaseActivity_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private BaseUpdateCheckActivity injectBaseUpdateCheckActivity2(BaseUpdateCheckActivity instance) {
    // This helper does not call injectBaseActivity2, so it repeats the base Firebase field itself
    // before setting the subclass fields.
    BaseActivity_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    // The app update manager is singleton-scoped, so every update-check activity receives the same
    // instance from this provider.
    BaseUpdateCheckActivity_MembersInjector.injectAppUpdateManager(instance, applicationComponentImpl.appUpdateManager.get());
    // Each activity instance gets its own CallsRestrictionsImpl.
    BaseUpdateCheckActivity_MembersInjector.injectCallsRestrictions(instance, callsRestrictions());
    // Because the queue comes from the retained component, a MainActivity recreated after rotation
    // receives the same DialogsQueueImpl object it had before.
    BaseUpdateCheckActivity_MembersInjector.injectDialogsQueue(instance, activityRetainedComponentImpl.dialogsQueueImplProvider.get());
    BaseUpdateCheckActivity_MembersInjector.injectBuildVersion(instance, ManagersModule_Companion_ProvidesBuildVersionFactory.providesBuildVersion());
    return instance;
  }

  @CanIgnoreReturnValue
  private ActiveCallActivity injectActiveCallActivity2(ActiveCallActivity instance) {
    // As in the update-check helper, the base Firebase field is set here directly, ahead of the
    // two active-call fields.
    BaseActivity_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    ActiveCallActivity_MembersInjector.injectMainDispatcher(instance, CoroutinesModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    ActiveCallActivity_MembersInjector.injectProcessLifecycleOwner(instance, AppModule_ProvidesProcessLifecycleOwnerFactory.providesProcessLifecycleOwner());
    return instance;
  }
}
