/*
 * Exposes one stateless INSTANCE which, when composed, calls BepoTopAppBarKt.BepoTopAppBar. It
 * passes a fixed string and content fetched from ComposableSingletons$BepoTopAppBarKt, and leaves
 * the other optional arguments null or false. Every call produces the same bar, because nothing is
 * passed in except the Composer and the flags.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Renders a BepoTopAppBar titled "Title" with the shared singleton lambda as its content.
public final class BepoTopAppBarDemo implements Function2 {

    public static final BepoTopAppBarDemo INSTANCE = new BepoTopAppBarDemo();

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj1).intValue();
        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // allows it.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(-1846079769, i, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ComposableSingletons$BepoTopAppBarKt.lambda-4.<anonymous> (BepoTopAppBar.kt:90)");
            // The content lambda is read from the singleton holder on every run rather than stored
            // in this class.
            BepoTopAppBarKt.BepoTopAppBar(null, "Title", null, false, null, ComposableSingletons$BepoTopAppBarKt.INSTANCE.getLambda_3$sdkUi_2_8_0_2_8_0__googleRelease(), null, null, null, composer, 0x30030, 477);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
