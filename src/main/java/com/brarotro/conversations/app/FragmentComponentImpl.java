/*
 * Fills the injected fields of the app's fragments for one activity, as the fragment-level Hilt
 * component. Each public inject method, required by the FragmentC superclass, passes the fragment
 * to a private helper. The helper writes dependencies into the fragment through the matching
 * MembersInjector classes. Most fragments get only a Firebase manager from a static module
 * provider. The two email composers and the chat fragment also get the conversations SDK from the
 * application component, and the conversations list gets a process lifecycle owner. View-model
 * factory lookup goes to the enclosing activity component, and a few dialog fragments receive
 * nothing.
 */
package com.brarotro.conversations.app;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.brarotro.conversations.app.di.AppModule_ProvidesProcessLifecycleOwnerFactory;
import com.brarotro.conversations.app.di.ManagersModule_Companion_ProvidesFirebaseManagerFactory;
import com.brarotro.conversations.app.ui.agent.AgentProfileFragment;
import com.brarotro.conversations.app.ui.base.BaseFragment;
import com.brarotro.conversations.app.ui.base.BaseFragment_MembersInjector;
import com.brarotro.conversations.app.ui.call.CallDialPadFragment;
import com.brarotro.conversations.app.ui.call.CallStatusFragment;
import com.brarotro.conversations.app.ui.call.InCallFragment;
import com.brarotro.conversations.app.ui.call.IncomingCallFragment;
import com.brarotro.conversations.app.ui.call.OutgoingCallFragment;
import com.brarotro.conversations.app.ui.call.wrapup.WrapUpFragment;
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragment;
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragment_MembersInjector;
import com.brarotro.conversations.app.ui.conversations.chat.EmailMessageComposerForActionFragment;
import com.brarotro.conversations.app.ui.conversations.chat.EmailMessageComposerForActionFragment_MembersInjector;
import com.brarotro.conversations.app.ui.conversations.create.CreateConversationFragment;
import com.brarotro.conversations.app.ui.conversations.create.CreateInternalConversationFragment;
import com.brarotro.conversations.app.ui.conversations.handling.ConversationHandlingFragment;
import com.brarotro.conversations.app.ui.conversations.handling.cards.CustomContextCardFragment;
import com.brarotro.conversations.app.ui.conversations.handling.customer.CustomerInformationFragment;
import com.brarotro.conversations.app.ui.conversations.handling.details.ConversationDetailsFragment;
import com.brarotro.conversations.app.ui.conversations.handling.details.EditConversationTagsDialog;
import com.brarotro.conversations.app.ui.conversations.handling.details.form.FormsAutocompleteDialogFragment;
import com.brarotro.conversations.app.ui.conversations.handling.setup.AssigneeAutocompleteDialogFragment;
import com.brarotro.conversations.app.ui.conversations.handling.setup.ConversationSetupFragment;
import com.brarotro.conversations.app.ui.conversations.handling.setup.EmailMessageComposerForDataFragment;
import com.brarotro.conversations.app.ui.conversations.handling.setup.EmailMessageComposerForDataFragment_MembersInjector;
import com.brarotro.conversations.app.ui.conversations.handling.setup.QueueSelectAutocompleteDialogFragment;
import com.brarotro.conversations.app.ui.conversations.handling.setup.QueueUpdateAutocompleteDialogFragment;
import com.brarotro.conversations.app.ui.conversations.list.ConversationsFragment;
import com.brarotro.conversations.app.ui.conversations.list.ConversationsFragment_MembersInjector;
import com.brarotro.conversations.app.ui.conversations.search.ConversationsSearchFragment;
import com.brarotro.conversations.app.ui.conversations.search.SearchTabFragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends App_HiltComponents.FragmentC {
  /**
   * Source of app-wide bindings: the SDK provider `conversationsMobile` and `agentUseCase()`,
   * which the email composer and chat injections read at injection time.
   */
  public final ApplicationComponentImpl applicationComponentImpl;

  /**
   * Kept only to delegate `getHiltInternalFactoryFactory`, so fragments in this activity share the
   * activity's view-model factory setup.
   */
  public final ActivityComponentImpl activityComponentImpl;

  /**
   * The activity-retained component is accepted but not stored; nothing in this class reads it
   * after construction.
   */
  public FragmentComponentImpl(ApplicationComponentImpl applicationComponentImpl,
      ActivityRetainedComponentImpl activityRetainedComponentImpl,
      ActivityComponentImpl activityComponentImpl) {
    this.applicationComponentImpl = applicationComponentImpl;
    this.activityComponentImpl = activityComponentImpl;
  }

  @Override
  public void injectBaseFragment(BaseFragment arg0) {
    // Every public inject method follows this pattern: it calls the private helper of the same
    // name with a `2` suffix and discards the returned instance.
    injectBaseFragment2(arg0);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegating rather than building a factory here means a fragment resolves view models through
    // exactly the same factory chain as its host activity.
    return activityComponentImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // A new builder is returned on every call and receives no reference to this component, so each
    // request for a view-with-fragment component starts from a fresh builder.
    return new ViewWithFragmentComponentBuilderImpl();
  }

  @Override
  public void injectAgentProfileFragment(AgentProfileFragment arg0) {
    injectAgentProfileFragment2(arg0);
  }

  @Override
  public void injectCallStatusFragment(CallStatusFragment arg0) {
    injectCallStatusFragment2(arg0);
  }

  @Override
  public void injectOutgoingCallFragment(OutgoingCallFragment arg0) {
    injectOutgoingCallFragment2(arg0);
  }

  @Override
  public void injectInCallFragment(InCallFragment arg0) {
    injectInCallFragment2(arg0);
  }

  @Override
  public void injectCallDialPadFragment(CallDialPadFragment arg0) {
    injectCallDialPadFragment2(arg0);
  }

  @Override
  public void injectIncomingCallFragment(IncomingCallFragment arg0) {
    injectIncomingCallFragment2(arg0);
  }

  @Override
  public void injectWrapUpFragment(WrapUpFragment arg0) {
    injectWrapUpFragment2(arg0);
  }

  @Override
  public void injectConversationsSearchFragment(ConversationsSearchFragment arg0) {
    injectConversationsSearchFragment2(arg0);
  }

  @Override
  public void injectSearchTabFragment(SearchTabFragment arg0) {
    injectSearchTabFragment2(arg0);
  }

  @Override
  public void injectConversationsFragment(ConversationsFragment arg0) {
    // Unlike most fragments, this one receives a second dependency in its helper, the process
    // lifecycle owner, after the Firebase manager.
    injectConversationsFragment2(arg0);
  }

  @Override
  public void injectCreateInternalConversationFragment(CreateInternalConversationFragment arg0) {
    injectCreateInternalConversationFragment2(arg0);
  }

  @Override
  public void injectConversationSetupFragment(ConversationSetupFragment arg0) {
    injectConversationSetupFragment2(arg0);
  }

  @Override
  public void injectEmailMessageComposerForDataFragment(EmailMessageComposerForDataFragment arg0) {
    injectEmailMessageComposerForDataFragment2(arg0);
  }

  @Override
  public void injectQueueSelectAutocompleteDialogFragment(
      QueueSelectAutocompleteDialogFragment arg0) {
    injectQueueSelectAutocompleteDialogFragment2(arg0);
  }

  @Override
  public void injectQueueUpdateAutocompleteDialogFragment(
      QueueUpdateAutocompleteDialogFragment arg0) {
    injectQueueUpdateAutocompleteDialogFragment2(arg0);
  }

  @Override
  public void injectAssigneeAutocompleteDialogFragment(AssigneeAutocompleteDialogFragment arg0) {
    injectAssigneeAutocompleteDialogFragment2(arg0);
  }

  @Override
  public void injectCreateConversationFragment(CreateConversationFragment arg0) {
    injectCreateConversationFragment2(arg0);
  }

  @Override
  public void injectCustomContextCardFragment(CustomContextCardFragment arg0) {
    injectCustomContextCardFragment2(arg0);
  }

  @Override
  public void injectConversationHandlingFragment(ConversationHandlingFragment arg0) {
    injectConversationHandlingFragment2(arg0);
  }

  @Override
  public void injectCustomerInformationFragment(CustomerInformationFragment arg0) {
    injectCustomerInformationFragment2(arg0);
  }

  @Override
  public void injectEmailMessageComposerForActionFragment(
      EmailMessageComposerForActionFragment arg0) {
    injectEmailMessageComposerForActionFragment2(arg0);
  }

  @Override
  public void injectFormsAutocompleteDialogFragment(FormsAutocompleteDialogFragment arg0) {
    injectFormsAutocompleteDialogFragment2(arg0);
  }

  @Override
  public void injectConversationChatFragment(ConversationChatFragment arg0) {
    injectConversationChatFragment2(arg0);
  }

  @Override
  public void injectEditConversationTagsDialog(EditConversationTagsDialog arg0) {
    injectEditConversationTagsDialog2(arg0);
  }

  @Override
  public void injectConversationDetailsFragment(ConversationDetailsFragment arg0) {
    injectConversationDetailsFragment2(arg0);
  }

  @CanIgnoreReturnValue
  private BaseFragment injectBaseFragment2(BaseFragment instance) {
    // The Firebase manager comes from a static provider call made at injection time. Whether two
    // fragments share one manager depends on that provider, not on this component.
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private AgentProfileFragment injectAgentProfileFragment2(AgentProfileFragment instance) {
    // The parameter is a `BaseFragment` subtype, so the base-class injector is reused for every
    // subclass helper below that needs the Firebase manager.
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private CallStatusFragment injectCallStatusFragment2(CallStatusFragment instance) {
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private OutgoingCallFragment injectOutgoingCallFragment2(OutgoingCallFragment instance) {
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private InCallFragment injectInCallFragment2(InCallFragment instance) {
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private CallDialPadFragment injectCallDialPadFragment2(CallDialPadFragment instance) {
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private IncomingCallFragment injectIncomingCallFragment2(IncomingCallFragment instance) {
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private WrapUpFragment injectWrapUpFragment2(WrapUpFragment instance) {
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private ConversationsSearchFragment injectConversationsSearchFragment2(
      ConversationsSearchFragment instance) {
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private SearchTabFragment injectSearchTabFragment2(SearchTabFragment instance) {
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private ConversationsFragment injectConversationsFragment2(ConversationsFragment instance) {
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    // The base-class field is written first, then the subclass-specific field. Both are set before
    // the instance is returned, so neither can be observed half-injected through this path.
    ConversationsFragment_MembersInjector.injectProcessLifecycleOwner(instance, AppModule_ProvidesProcessLifecycleOwnerFactory.providesProcessLifecycleOwner());
    return instance;
  }

  @CanIgnoreReturnValue
  private CreateInternalConversationFragment injectCreateInternalConversationFragment2(
      CreateInternalConversationFragment instance) {
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private ConversationSetupFragment injectConversationSetupFragment2(
      ConversationSetupFragment instance) {
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private EmailMessageComposerForDataFragment injectEmailMessageComposerForDataFragment2(
      EmailMessageComposerForDataFragment instance) {
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    // `get()` is called on the application component's provider at injection time, so the fragment
    // stores whatever instance that provider hands out at that moment.
    EmailMessageComposerForDataFragment_MembersInjector.injectSdk(instance, applicationComponentImpl.conversationsMobile.get());
    // `agentUseCase()` is invoked once per injection, so each composer fragment instance gets its
    // own call result.
    EmailMessageComposerForDataFragment_MembersInjector.injectGetAgent(instance, applicationComponentImpl.agentUseCase());
    return instance;
  }

  @CanIgnoreReturnValue
  private QueueSelectAutocompleteDialogFragment injectQueueSelectAutocompleteDialogFragment2(
      QueueSelectAutocompleteDialogFragment instance) {
    // No fields are written; the dialog is returned exactly as received.
    return instance;
  }

  @CanIgnoreReturnValue
  private QueueUpdateAutocompleteDialogFragment injectQueueUpdateAutocompleteDialogFragment2(
      QueueUpdateAutocompleteDialogFragment instance) {
    // Like the queue-select dialog, this helper writes nothing.
    return instance;
  }

  @CanIgnoreReturnValue
  private AssigneeAutocompleteDialogFragment injectAssigneeAutocompleteDialogFragment2(
      AssigneeAutocompleteDialogFragment instance) {
    // No dependencies are set for the assignee dialog; it is returned unchanged.
    return instance;
  }

  @CanIgnoreReturnValue
  private CreateConversationFragment injectCreateConversationFragment2(
      CreateConversationFragment instance) {
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private CustomContextCardFragment injectCustomContextCardFragment2(
      CustomContextCardFragment instance) {
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private ConversationHandlingFragment injectConversationHandlingFragment2(
      ConversationHandlingFragment instance) {
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private CustomerInformationFragment injectCustomerInformationFragment2(
      CustomerInformationFragment instance) {
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private EmailMessageComposerForActionFragment injectEmailMessageComposerForActionFragment2(
      EmailMessageComposerForActionFragment instance) {
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    // This mirrors the data-composer helper: the same SDK provider and agent use case, but written
    // through this fragment's own MembersInjector.
    EmailMessageComposerForActionFragment_MembersInjector.injectSdk(instance, applicationComponentImpl.conversationsMobile.get());
    EmailMessageComposerForActionFragment_MembersInjector.injectGetAgent(instance, applicationComponentImpl.agentUseCase());
    return instance;
  }

  @CanIgnoreReturnValue
  private FormsAutocompleteDialogFragment injectFormsAutocompleteDialogFragment2(
      FormsAutocompleteDialogFragment instance) {
    // The forms dialog receives no injected fields from this component.
    return instance;
  }

  @CanIgnoreReturnValue
  private ConversationChatFragment injectConversationChatFragment2(ConversationChatFragment instance) {
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    // The chat fragment gets the SDK but, unlike the two email composers, no agent use case.
    ConversationChatFragment_MembersInjector.injectSdk(instance, applicationComponentImpl.conversationsMobile.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EditConversationTagsDialog injectEditConversationTagsDialog2(
      EditConversationTagsDialog instance) {
    // The tags dialog is returned with no fields written.
    return instance;
  }

  @CanIgnoreReturnValue
  private ConversationDetailsFragment injectConversationDetailsFragment2(
      ConversationDetailsFragment instance) {
    // The details fragment needs only the Firebase manager, set through the shared base-class
    // injector.
    BaseFragment_MembersInjector.injectFirebaseManager(instance, ManagersModule_Companion_ProvidesFirebaseManagerFactory.providesFirebaseManager());
    return instance;
  }
}
