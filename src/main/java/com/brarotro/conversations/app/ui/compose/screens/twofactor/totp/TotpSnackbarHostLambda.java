/*
 * Composable slot lambda that places a BepoSnackbarHost bound to one captured snackbar host state.
 * The enclosing content passes it on as a Function2, and invoke receives the composer and change
 * flags as untyped arguments.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.totp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostKt;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TotpSnackbarHostLambda implements Function2 {
  /**
   * Set once at construction and reused on every invoke, so each recomposition binds the host to
   * the same state object.
   */
  public final BepoSnackbarHostState $snackbarHostState;

  public TotpSnackbarHostLambda(BepoSnackbarHostState bepoSnackbarHostState) {
    this.$snackbarHostState = bepoSnackbarHostState;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer $composer2 = (Composer) composer;
    int $changed = ((Number) changed).intValue();
    // Recomposition is skipped when the low two bits of changed equal 2 and the composer permits
    // skipping.
    if (($changed & 3) == 2 && $composer2.getSkipping()) {
      $composer2.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1917481460, $changed, -1, "com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.TotpCodePreviewContent.<anonymous> (TotpCodePreviewScreen.kt:121)");
      }
      // 14 is binary 1110, marking the null, false and null arguments as defaults.
      BepoSnackbarHostKt.BepoSnackbarHost(this.$snackbarHostState, null, false, null, $composer2, 0, 14);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
