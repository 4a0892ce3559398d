/*
 * Holds the two bindings that live as long as one activity's retained scope: the retained
 * lifecycle and the dialogs queue. Each is wrapped in DoubleCheck, so it is created on the first
 * get() and then reused. The constructor runs initialize, so both providers are set before any
 * activity component builder can be requested. Activity components read dialogsQueueImplProvider
 * directly, which is how every activity under this retained component ends up with one shared
 * queue.
 */
package com.brarotro.conversations.app;

import com.brarotro.conversations.app.usecase.DialogsQueueImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Activity-retained component: one per activity across configuration changes. It holds the
 * bindings scoped to it (the retained lifecycle and the dialogs queue) and builds the activity
 * components below it.
 */
public final class ActivityRetainedComponentImpl extends App_HiltComponents.ActivityRetainedC {
  public final ApplicationComponentImpl applicationComponentImpl;

  /**
   * Self reference passed to activity builders, so the activity components they build point back
   * at this retained component.
   */
  public final ActivityRetainedComponentImpl activityRetainedCImpl = this;

  /**
   * Kept so the graph has the same inputs as the builder received; no binding here reads it.
   */
  public final SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set in initialize; getActivityRetainedLifecycle returns the same lifecycle object on every
   * call once it has been created.
   */
  public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

  /**
   * DialogsQueue is bound @ActivityRetainedScoped, so every injection within this retained
   * component gets the same queue.
   */
  public Provider<DialogsQueueImpl> dialogsQueueImplProvider;

  public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponentImpl,
      SavedStateHandleHolder savedStateHandleHolderParam) {
    this.applicationComponentImpl = applicationComponentImpl;
    this.savedStateHandleHolder = savedStateHandleHolderParam;
    // initialize runs inside the constructor so that both providers are non-null before
    // activityComponentBuilder or getActivityRetainedLifecycle can be called.
    initialize(savedStateHandleHolderParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
    // DoubleCheck keeps the first result and uses double-checked locking, so two threads calling
    // get() for the first time still receive one instance.
    this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new Provider<ActivityRetainedLifecycle>() {
      @Override
      public ActivityRetainedLifecycle get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    });
    // The queue is not created until an activity injection first asks for it; after that, every
    // request returns that same object.
    this.dialogsQueueImplProvider = DoubleCheck.provider(new Provider<DialogsQueueImpl>() {
      @Override
      public DialogsQueueImpl get() {
        return new DialogsQueueImpl();
      }
    });
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // Returns a new builder on every call, while all activity components built from it share this
    // retained component.
    return new ActivityComponentBuilderImpl(applicationComponentImpl, activityRetainedCImpl);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return provideActivityRetainedLifecycleProvider.get();
  }
}
