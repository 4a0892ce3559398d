/*
 * Wraps a title string that may be null and, when Compose invokes it, draws the title as a
 * Material3 Text kept to one line, with an ellipsis for overflow. The title is fixed when the
 * object is built, so showing different text needs a new instance.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Single-line, ellipsized top app bar title; a null title shows as empty text.
public final class BepoTopAppBarTitle implements Function2 {

    public final String title;

    public BepoTopAppBarTitle(String str)
    {
        title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        Composer composer = (Composer)obj;
        int i = ((Number)obj1).intValue();
        // Skips only when the low two bits of the flags equal 2 and the composer permits skipping;
        // otherwise the title is drawn again.
        if ((i & 3) == 2 && composer.getSkipping())
        {
            composer.skipToGroupEnd();
        } else
        {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(-116951970, i, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.BepoTopAppBar.<anonymous> (BepoTopAppBar.kt:49)");
            // The field is copied into a local, and "" replaces null, so Text is never given null.
            // A title such as "Inbox" passes through as it is.
            String s = title;
            String s1 = s;
            if (s == null)
                s1 = "";
            // Apart from the text, only the ellipsis overflow and the one-line limit are set; the
            // other parameters are null or zero.
            TextKt.Text__4IGK_g(s1, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 0xc30, 120830);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
