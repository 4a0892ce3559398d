/*
 * Supplies GetFromToSetupImpl objects to Dagger by combining two other use cases, GetLastMessage
 * and GetChannelsAndSenders. The constructor or create() stores a provider for each. On each call,
 * get() resolves both, and newInstance() passes them to the GetFromToSetupImpl constructor.
 * GetLastMessage needs no import because it is in this package.
 */
package com.brarotro.conversations.app.usecase.conversations;

import com.brarotro.conversations.app.usecase.contacts.GetChannelsAndSenders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetFromToSetupImpl_Factory implements Factory<GetFromToSetupImpl> {
  // Yields the GetLastMessage dependency; which implementation arrives is decided by the binding
  // behind this provider.
  private final Provider<GetLastMessage> getLastMessageProvider;

  private final Provider<GetChannelsAndSenders> getChannelsAndSendersProvider;

  public GetFromToSetupImpl_Factory(Provider<GetLastMessage> getLastMessageProvider,
      Provider<GetChannelsAndSenders> getChannelsAndSendersProvider) {
    this.getLastMessageProvider = getLastMessageProvider;
    this.getChannelsAndSendersProvider = getChannelsAndSendersProvider;
  }

  @Override
  public GetFromToSetupImpl get() {
    // GetLastMessage is resolved before GetChannelsAndSenders, and a new GetFromToSetupImpl is
    // returned each time.
    return newInstance(getLastMessageProvider.get(), getChannelsAndSendersProvider.get());
  }

  public static GetFromToSetupImpl_Factory create(
      Provider<GetLastMessage> getLastMessageProvider,
      Provider<GetChannelsAndSenders> getChannelsAndSendersProvider) {
    return new GetFromToSetupImpl_Factory(getLastMessageProvider, getChannelsAndSendersProvider);
  }

  public static GetFromToSetupImpl newInstance(GetLastMessage getLastMessage,
      GetChannelsAndSenders getChannelsAndSenders) {
    return new GetFromToSetupImpl(getLastMessage, getChannelsAndSenders);
  }
}
