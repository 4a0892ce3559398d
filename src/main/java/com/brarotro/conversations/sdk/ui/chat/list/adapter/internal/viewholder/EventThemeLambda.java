/*
 * Supplies BepoTheme around the event row. Each pass that does not skip creates an EventItemLambda
 * from this object's event and holder. That lambda goes to the theme through
 * rememberComposableLambda under key 1954061134, the same number EventItemLambda uses for its
 * trace event. The item lambda does the drawing; this layer only sets up the theme.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem;
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventThemeLambda implements Function2 {
    public final ChatItem.Event event;
    public final EventViewHolder holder;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    void invoke(Composer composer, int i) {
        // If this group is skipped, the theme and item groups nested in it are skipped with it.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-557232139, i, -1, "com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.EventViewHolder.bind.<anonymous>.<anonymous>.<anonymous> (EventViewHolder.kt:28)");
        }
        // The remembered wrapper stays the same object across passes and takes the new
        // EventItemLambda each time. BepoTheme thus sees stable content, while the captured event
        // follows this object's field.
        BepoThemeKt.BepoTheme(null, null, null, ComposableLambdaKt.rememberComposableLambda(1954061134, true, new EventItemLambda(this.event, this.holder), composer, 54), composer, 3072, 7);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public EventThemeLambda(ChatItem.Event event, EventViewHolder eventViewHolder) {
        this.event = event;
        this.holder = eventViewHolder;
    }
}
