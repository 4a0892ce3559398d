/*
 * Sets four injected fields of an MmSdkReceiver: a MessageNotificationHelper, an OptionsManager, a
 * SessionManager and a BuildVersion. Each dependency has its own provider, held from construction.
 * injectMembers pulls one value from each provider and hands it to a static setter for that field,
 * which writes straight into the receiver. Code that already holds a value can also call one of
 * those setters on its own.
 */
package com.brarotro.conversations.app.receivers;

import com.brarotro.conversations.app.managers.OptionsManager;
import com.brarotro.conversations.app.managers.SessionManager;
import com.brarotro.conversations.app.notifications.MessageNotificationHelper;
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
    "KotlinInternalInJava"
})
public final class MmSdkReceiver_MembersInjector implements MembersInjector<MmSdkReceiver> {
  private final Provider<MessageNotificationHelper> messageNotificationHelperProvider;

  private final Provider<OptionsManager> optionsManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<BuildVersion> buildVersionProvider;

  public MmSdkReceiver_MembersInjector(
      Provider<MessageNotificationHelper> messageNotificationHelperProvider,
      Provider<OptionsManager> optionsManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<BuildVersion> buildVersionProvider) {
    this.messageNotificationHelperProvider = messageNotificationHelperProvider;
    this.optionsManagerProvider = optionsManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.buildVersionProvider = buildVersionProvider;
  }

  // Equivalent to the constructor. Each provider has a distinct type, so passing them in a
  // different order does not compile.
  public static MembersInjector<MmSdkReceiver> create(
      Provider<MessageNotificationHelper> messageNotificationHelperProvider,
      Provider<OptionsManager> optionsManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<BuildVersion> buildVersionProvider) {
    return new MmSdkReceiver_MembersInjector(messageNotificationHelperProvider, optionsManagerProvider, sessionManagerProvider, buildVersionProvider);
  }

  @Override
  public void injectMembers(MmSdkReceiver instance) {
    // Fields are filled in a fixed order, the helper first and the build version last. If a
    // provider throws partway, the fields before it are already set and the rest keep their
    // earlier values.
    injectMessageNotificationHelper(instance, messageNotificationHelperProvider.get());
    injectOptionsManager(instance, optionsManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectBuildVersion(instance, buildVersionProvider.get());
  }

  // The signature string ties this setter to the messageNotificationHelper field. That field must
  // not be private, or the direct assignment below would not compile.
  @InjectedFieldSignature("com.brarotro.conversations.app.receivers.MmSdkReceiver.messageNotificationHelper")
  public static void injectMessageNotificationHelper(MmSdkReceiver instance,
      MessageNotificationHelper messageNotificationHelper) {
    instance.messageNotificationHelper = messageNotificationHelper;
  }

  @InjectedFieldSignature("com.brarotro.conversations.app.receivers.MmSdkReceiver.optionsManager")
  public static void injectOptionsManager(MmSdkReceiver instance, OptionsManager optionsManager) {
    instance.optionsManager = optionsManager;
  }

  // Like the other setters, it assigns without looking at the current value, so calling it again
  // overwrites the earlier SessionManager.
  @InjectedFieldSignature("com.brarotro.conversations.app.receivers.MmSdkReceiver.sessionManager")
  public static void injectSessionManager(MmSdkReceiver instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("com.brarotro.conversations.app.receivers.MmSdkReceiver.buildVersion")
  public static void injectBuildVersion(MmSdkReceiver instance, BuildVersion buildVersion) {
    instance.buildVersion = buildVersion;
  }
}
