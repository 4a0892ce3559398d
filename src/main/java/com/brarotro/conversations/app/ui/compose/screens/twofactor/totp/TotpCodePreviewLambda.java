/*
 * Compose preview body that draws TotpCodePreviewContent with fixed sample data. The composer and
 * change flags arrive as untyped Function2 arguments and are cast before use.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.totp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.models.auth.Totp;
import com.brarotro.conversations.sdk.models.auth.TotpCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TotpCodePreviewLambda implements Function2 {
  /**
   * The lambda captures nothing, so this one shared instance serves every call.
   */
  public static final TotpCodePreviewLambda INSTANCE;

  static {
    INSTANCE = new TotpCodePreviewLambda();
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer $composer2 = (Composer) composer;
    int $changed = ((Number) changed).intValue();
    // When the low two bits of changed equal 2 and the composer reports it may skip, the whole
    // group is skipped and the preview is not redrawn.
    if (($changed & 3) == 2 && $composer2.getSkipping()) {
      $composer2.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1047545212, $changed, -1, "com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.ComposableSingletons$TotpCodePreviewScreenKt.lambda-1.<anonymous> (TotpCodePreviewScreen.kt:308)");
      }
      // Sample state holds the code "123456" with 30L and false for the flag. The final 14 is
      // binary 1110, marking the three null arguments as defaults.
      TotpCodePreviewScreenKt.TotpCodePreviewContent(new TotpCodePreviewContract.State(new Totp(null, new TotpCode("123456", 30L)), false), null, null, null, $composer2, 0, 14);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
