/*
 * Supplies PersonalizationNotificationHelperImpl objects to Dagger. The helper's only dependency
 * is the application Context, which is held as a provider and read once per get().
 */
package com.brarotro.conversations.app.notifications;

import android.content.Context;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PersonalizationNotificationHelperImpl_Factory implements Factory<PersonalizationNotificationHelperImpl> {
  // The metadata above qualifies this with @ApplicationContext, so the helper receives the
  // application-level Context.
  private final Provider<Context> contextProvider;

  public PersonalizationNotificationHelperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PersonalizationNotificationHelperImpl get() {
    // Builds a new helper on every call. Any sharing of one instance has to come from the
    // binding's scope, not from this factory.
    return newInstance(contextProvider.get());
  }

  public static PersonalizationNotificationHelperImpl_Factory create(Provider<Context> contextProvider) {
    return new PersonalizationNotificationHelperImpl_Factory(contextProvider);
  }

  public static PersonalizationNotificationHelperImpl newInstance(Context context) {
    return new PersonalizationNotificationHelperImpl(context);
  }
}
