package com.brarotro.conversations.app.usecase.cards.custom;

import com.brarotro.conversations.sdk.managers.ContextCardsManager;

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
    "rawtypes"
})
public final class GetCustomContextCardsImpl_Factory implements Factory<GetCustomContextCardsImpl> {
  private final Provider<ContextCardsManager> contextCardsManagerProvider;

  public GetCustomContextCardsImpl_Factory(
      Provider<ContextCardsManager> contextCardsManagerProvider) {
    // There is no null check, so a null provider is stored as is and fails only when get() calls
    // it.
    this.contextCardsManagerProvider = contextCardsManagerProvider;
  }

  @Override
  public GetCustomContextCardsImpl get() {
    return newInstance(contextCardsManagerProvider.get());
  }

  public static GetCustomContextCardsImpl_Factory create(
      Provider<ContextCardsManager> contextCardsManagerProvider) {
    return new GetCustomContextCardsImpl_Factory(contextCardsManagerProvider);
  }

  // Lets a caller that already holds a manager skip the provider.
  public static GetCustomContextCardsImpl newInstance(ContextCardsManager contextCardsManager) {
    return new GetCustomContextCardsImpl(contextCardsManager);
  }
}
