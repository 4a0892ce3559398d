/*
 * Fills the five injected fields of BaseUpdateCheckActivity from providers captured at
 * construction. These are the firebaseManager field inherited from BaseActivity, plus
 * appUpdateManager, callsRestrictions, dialogsQueue and buildVersion. injectMembers resolves each
 * provider once, in a fixed order, and hands each value to a static per-field setter. The
 * inherited field goes through BaseActivity_MembersInjector's setter, so both classes share one
 * way of writing it. The static setters are public, so a single field can be written without
 * building this injector.
 */
package com.brarotro.conversations.app.ui.base;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.brarotro.conversations.app.managers.FirebaseManager;
import com.brarotro.conversations.app.usecase.DialogsQueue;
import com.brarotro.conversations.app.usecase.call.CallsRestrictions;
import com.brarotro.conversations.common.utils.BuildVersion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class BaseUpdateCheckActivity_MembersInjector implements MembersInjector<BaseUpdateCheckActivity> {
  private final Provider<FirebaseManager> firebaseManagerProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<CallsRestrictions> callsRestrictionsProvider;

  private final Provider<DialogsQueue> dialogsQueueProvider;

  private final Provider<BuildVersion> buildVersionProvider;

  // Constructor and create take the providers in the same order, with the inherited field's
  // provider first. Adding a field means extending both signatures and injectMembers.
  public BaseUpdateCheckActivity_MembersInjector(
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<CallsRestrictions> callsRestrictionsProvider,
      Provider<DialogsQueue> dialogsQueueProvider, Provider<BuildVersion> buildVersionProvider) {
    this.firebaseManagerProvider = firebaseManagerProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.callsRestrictionsProvider = callsRestrictionsProvider;
    this.dialogsQueueProvider = dialogsQueueProvider;
    this.buildVersionProvider = buildVersionProvider;
  }

  public static MembersInjector<BaseUpdateCheckActivity> create(
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<CallsRestrictions> callsRestrictionsProvider,
      Provider<DialogsQueue> dialogsQueueProvider, Provider<BuildVersion> buildVersionProvider) {
    return new BaseUpdateCheckActivity_MembersInjector(firebaseManagerProvider, appUpdateManagerProvider, callsRestrictionsProvider, dialogsQueueProvider, buildVersionProvider);
  }

  @Override
  public void injectMembers(BaseUpdateCheckActivity instance) {
    // The parent's field is set first, through BaseActivity_MembersInjector's static setter. This
    // injector covers the whole hierarchy itself instead of invoking the parent's injector.
    BaseActivity_MembersInjector.injectFirebaseManager(instance, firebaseManagerProvider.get());
    // The remaining fields are set in declaration order. Each provider is asked once per
    // injection, and an exception from one leaves the later fields unset.
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectCallsRestrictions(instance, callsRestrictionsProvider.get());
    injectDialogsQueue(instance, dialogsQueueProvider.get());
    injectBuildVersion(instance, buildVersionProvider.get());
  }

  // Each setter below is a plain assignment with no null check, and it requires the target field
  // to be visible from this package.
  @InjectedFieldSignature("com.brarotro.conversations.app.ui.base.BaseUpdateCheckActivity.appUpdateManager")
  public static void injectAppUpdateManager(BaseUpdateCheckActivity instance,
      AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  @InjectedFieldSignature("com.brarotro.conversations.app.ui.base.BaseUpdateCheckActivity.callsRestrictions")
  public static void injectCallsRestrictions(BaseUpdateCheckActivity instance,
      CallsRestrictions callsRestrictions) {
    instance.callsRestrictions = callsRestrictions;
  }

  @InjectedFieldSignature("com.brarotro.conversations.app.ui.base.BaseUpdateCheckActivity.dialogsQueue")
  public static void injectDialogsQueue(BaseUpdateCheckActivity instance,
      DialogsQueue dialogsQueue) {
    instance.dialogsQueue = dialogsQueue;
  }

  @InjectedFieldSignature("com.brarotro.conversations.app.ui.base.BaseUpdateCheckActivity.buildVersion")
  public static void injectBuildVersion(BaseUpdateCheckActivity instance,
      BuildVersion buildVersion) {
    instance.buildVersion = buildVersion;
  }
}
