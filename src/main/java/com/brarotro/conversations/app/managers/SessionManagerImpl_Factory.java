/*
 * Builds SessionManagerImpl, which takes no dependencies. The factory therefore holds no
 * providers, and every get() simply constructs a new instance.
 */
package com.brarotro.conversations.app.managers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.SessionManagerHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionManagerImpl_Factory implements Factory<SessionManagerImpl> {
  @Override
  public SessionManagerImpl get() {
    return newInstance();
  }

  public static SessionManagerImpl_Factory create() {
    // Instead of constructing a factory, create returns the object held in
    // SessionManagerHolder.INSTANCE.
    return SessionManagerHolder.INSTANCE;
  }

  public static SessionManagerImpl newInstance() {
    return new SessionManagerImpl();
  }
}
