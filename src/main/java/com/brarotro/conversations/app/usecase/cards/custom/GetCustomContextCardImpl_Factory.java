package com.brarotro.conversations.app.usecase.cards.custom;

import android.content.Context;

import com.brarotro.conversations.app.usecase.conversations.GetLastMessage;
import com.brarotro.conversations.sdk.managers.ContextCardsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCustomContextCardImpl_Factory implements Factory<GetCustomContextCardImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ContextCardsManager> contextCardsManagerProvider;

  // Supplies the GetLastMessage use case by its declared type, so the injector's binding for that
  // type decides what arrives.
  private final Provider<GetLastMessage> getLastMessageProvider;

  public GetCustomContextCardImpl_Factory(Provider<Context> contextProvider,
      Provider<ContextCardsManager> contextCardsManagerProvider,
      Provider<GetLastMessage> getLastMessageProvider) {
    this.contextProvider = contextProvider;
    this.contextCardsManagerProvider = contextCardsManagerProvider;
    this.getLastMessageProvider = getLastMessageProvider;
  }

  @Override
  public GetCustomContextCardImpl get() {
    return newInstance(contextProvider.get(), contextCardsManagerProvider.get(), getLastMessageProvider.get());
  }

  public static GetCustomContextCardImpl_Factory create(Provider<Context> contextProvider,
      Provider<ContextCardsManager> contextCardsManagerProvider,
      Provider<GetLastMessage> getLastMessageProvider) {
    return new GetCustomContextCardImpl_Factory(contextProvider, contextCardsManagerProvider, getLastMessageProvider);
  }

  // Parameter order mirrors get(): context first, then the cards manager, then the last-message
  // use case.
  public static GetCustomContextCardImpl newInstance(Context context,
      ContextCardsManager contextCardsManager, GetLastMessage getLastMessage) {
    return new GetCustomContextCardImpl(context, contextCardsManager, getLastMessage);
  }
}
