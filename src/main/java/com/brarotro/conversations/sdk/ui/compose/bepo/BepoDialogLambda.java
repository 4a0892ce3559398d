/*
 * Holds every dialog setting as a final field and, when Compose invokes it with a Composer and an
 * integer of changed flags, draws a Surface shaped by the shape field. The Surface's content is a
 * BepoDialogContent built from the other eleven fields. Only the shape is used here directly: the
 * texts, the two flags, the button types and the three click callbacks go through to
 * BepoDialogContent unchanged. invoke must run inside a composition, because it reads and writes
 * the Composer's group state.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Dialog body: a shaped Surface wrapping the dialog content.
public final class BepoDialogLambda implements Function2 {

    public final Shape shape;
    public final String title;
    public final String message;
    public final String primaryText;
    public final String secondaryText;
    public final boolean isDismissible;
    public final boolean isFullWidth;
    public final ButtonType primaryButtonType;
    public final Function0 onPrimaryClick;
    public final Function0 onCancelClick;
    public final ButtonType secondaryButtonType;
    public final Function0 onSecondaryClick;

    /**
     * Stores the arguments without any checks, so null values reach BepoDialogContent as given the
     * next time invoke runs.
     */
    public BepoDialogLambda(Shape shape, String title, String message, String primaryText, String secondaryText,
                     boolean isDismissible, boolean isFullWidth, ButtonType primaryButtonType, Function0 onPrimaryClick,
                     Function0 onCancelClick, ButtonType secondaryButtonType, Function0 onSecondaryClick)
    {
        this.shape = shape;
        this.title = title;
        this.message = message;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.isDismissible = isDismissible;
        this.isFullWidth = isFullWidth;
        this.primaryButtonType = primaryButtonType;
        this.onPrimaryClick = onPrimaryClick;
        this.onCancelClick = onCancelClick;
        this.secondaryButtonType = secondaryButtonType;
        this.onSecondaryClick = onSecondaryClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        Composer composer = (Composer)obj;
        int i = ((Number)obj1).intValue();
        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // says it may skip; in every other case the Surface is composed again.
        if ((i & 3) == 2 && composer.getSkipping())
        {
            composer.skipToGroupEnd();
        } else
        {
            // Tracing runs only while a trace is in progress, and the traceEventEnd below closes
            // this start.
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(880479194, i, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.BepoDialog.<anonymous> (BepoDialog.kt:53)");
            // A new BepoDialogContent is built each time this body runs. It is wrapped by
            // rememberComposableLambda, so the Surface keeps getting one stable wrapper across
            // recompositions instead of a new lambda object.
            SurfaceKt.Surface_T9BRK9s(null, shape, 0L, 0L, 0.0F, 0.0F, null, ComposableLambdaKt.rememberComposableLambda(570704287, true, new BepoDialogContent(title, message, primaryText, secondaryText, isDismissible, isFullWidth, primaryButtonType, onPrimaryClick, onCancelClick, secondaryButtonType, onSecondaryClick), composer, 54), composer, 0xc00000, 0x7d);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }
        // Function2 must return an Object, so the composable body ends by returning Unit.
        return Unit.INSTANCE;
    }
}
