/*
 * Compose content lambda that draws a BepoSnackbarHost bound to the snackbar host state captured
 * at construction; per its trace label, it is used from EnrolmentContent. Each invocation either
 * skips composition or renders the host, wrapping the call in trace events when tracing is active.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostKt;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Kotlin lambda wrapper
public final class EnrolmentSnackbarContent implements Function2 {
  /**
   * Held for the lambda's whole lifetime and passed unchanged to every BepoSnackbarHost call, so
   * each recomposition renders against the same state object.
   */
  public final BepoSnackbarHostState snackbarHostState;

  public EnrolmentSnackbarContent(BepoSnackbarHostState snackbarHostState) {
    this.snackbarHostState = snackbarHostState;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int intValue = ((Number) changedArg).intValue();
    // Same skip rule as the other content lambdas: skip only when changed & 3 equals 2 and the
    // composer allows it, otherwise render the host.
    if ((intValue & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1558770821, intValue, -1,
            "com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentContent.<anonymous> (EnrolmentScreen.kt:122)");
      }
      BepoSnackbarHostKt.BepoSnackbarHost(snackbarHostState, null, false, null, composer, 0, 14);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
