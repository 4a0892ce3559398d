/*
 * Root composable content for the macro preview dialog fragment. It wraps everything in BepoTheme.
 * Inside that theme it builds a MacroPreviewDialogContentLambda around the fragment it holds and
 * calls renderContent. The fragment captured as this$0 is the only state passed down.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MacroPreviewDialogContent implements Function2 {
    public final MacroPreviewDialogFragment this$0;
    public MacroPreviewDialogContent(MacroPreviewDialogFragment macroPreviewDialogFragment) {
        this.this$0 = macroPreviewDialogFragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-469527229, i, -1, "com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewDialogFragment.onCreateView.<anonymous>.<anonymous> (MacroPreviewDialogFragment.kt:51)");
            }
            // The inner lambda ignores its own change flags and always passes 0 to renderContent.
            // It also builds a new MacroPreviewDialogContentLambda each time it runs; only the
            // lambda wrapper itself is remembered by the composer.
            BepoThemeKt.BepoTheme(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1607067364, true, (Function2<Composer, Integer, Unit>) (c, ch) -> { new MacroPreviewDialogContentLambda(this.this$0).renderContent(c, 0); return Unit.INSTANCE; }, composer, 54), composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
