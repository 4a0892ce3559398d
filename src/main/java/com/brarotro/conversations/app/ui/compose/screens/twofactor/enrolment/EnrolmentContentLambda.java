/*
 * Shared, stateless Compose lambda that renders EnrolmentContent with a State built from its
 * default-argument constructor and no other explicit content arguments. The trace label ties it to
 * EnrolmentScreen.kt.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Kotlin lambda wrapper
public final class EnrolmentContentLambda implements Function2 {
  public static final EnrolmentContentLambda INSTANCE = new EnrolmentContentLambda();

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int intValue = ((Number) changedArg).intValue();
    // The body is skipped only when the low two bits of the changed value equal 2 and the composer
    // reports that it may skip. For example, 6 & 3 = 2, so it can skip, while 0 & 3 = 0, so it
    // always composes.
    if ((intValue & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // Start and end trace events are paired: each is emitted only while tracing is in progress,
      // so a trace never gets an unmatched end.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1222985526, intValue, -1,
            "com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.ComposableSingletons$EnrolmentScreenKt.lambda-1.<anonymous> (EnrolmentScreen.kt:380)");
      }
      EnrolmentScreenKt.EnrolmentContent(new EnrolmentContract.State(0, null, false, null, false, 31, null), null,
          null, null, null, composer, 6, 30);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
