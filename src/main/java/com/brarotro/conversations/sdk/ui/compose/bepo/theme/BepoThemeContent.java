/*
 * Wraps caller content in a MaterialTheme built from the Bepo colors, typography and shapes. The
 * four values are fixed at construction. Each invoke unwraps the composer and the change flags,
 * then either skips the group or emits MaterialTheme with the content as its child.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo.theme;

import androidx.compose.material.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable content of BepoTheme: wraps the given content in a MaterialTheme built from the Bepo values.
public final class BepoThemeContent implements Function2 {
    public final BepoColors colors;
    public final BepoTypography typography;
    public final BepoShapes shapes;
    public final Function2 content;

    public BepoThemeContent(BepoColors colors, BepoTypography typography, BepoShapes shapes, Function2 content) {
      this.colors = colors;
      this.typography = typography;
      this.shapes = shapes;
      this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
          Composer composer = (Composer) composerArg;
          int changed = ((Number) changedArg).intValue();
          // The body is skipped only when the low two bits of changed equal 2 and the composer
          // allows skipping. In every other case the theme is emitted again.
          if ((changed & 3) == 2 && composer.getSkipping()) {
              composer.skipToGroupEnd();
          } else {
              if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-575853901, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme.<anonymous> (BepoTheme.kt:364)");
              }
              // Each Bepo value is converted with getMaterial before it is passed. The two
              // trailing zeros are the change and default flags handed to MaterialTheme.
              MaterialThemeKt.MaterialTheme(this.colors.getMaterial(), this.typography.getMaterial(), this.shapes.getMaterial(), this.content, composer, 0, 0);
              if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
              }
          }
          return Unit.INSTANCE;
      }
}
