/*
 * Supplies a FirebaseManager to injection by calling
 * ManagersModule.Companion.providesFirebaseManager, which needs no inputs. Both get() and the
 * static providesFirebaseManager follow that same path, and create() returns a ready factory.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.app.managers.FirebaseManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.FirebaseManagerHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManagersModule_Companion_ProvidesFirebaseManagerFactory implements Factory<FirebaseManager> {
  @Override
  public FirebaseManager get() {
    return providesFirebaseManager();
  }

  public static ManagersModule_Companion_ProvidesFirebaseManagerFactory create() {
    // This factory has no fields, so the one instance kept in FirebaseManagerHolder can serve
    // every caller instead of a new object per create().
    return FirebaseManagerHolder.firebaseManagerFactory;
  }

  public static FirebaseManager providesFirebaseManager() {
    return Preconditions.checkNotNullFromProvides(ManagersModule.Companion.providesFirebaseManager());
  }
}
