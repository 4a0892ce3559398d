/*
 * Draws one chat event row in Compose. After the skip and trace checks it calls
 * EventViewHolderItem with the event and three values taken from the holder's style: the icon tint
 * converted to a Compose Color, the event text style and the time text style. EventThemeLambda
 * creates it and supplies it as BepoTheme content.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import com.brarotro.conversations.sdk.ui.chat.list.compose.EventItemKt;
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventItemLambda implements Function2 {
    public final ChatItem.Event event;
    public final EventViewHolder holder;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts expect a Composer and a boxed int; any other types throw ClassCastException.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    void invoke(Composer composer, int i) {
        // Skips only when both hold: the mask's low two bits are 2 (for example i = 6, since 6 & 3
        // = 2) and the composer reports it can skip.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1954061134, i, -1, "com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.EventViewHolder.bind.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EventViewHolder.kt:29)");
        }
        // getStyle() is called three times at run time, so all three values come from the style
        // the holder holds when this composes.
        EventItemKt.EventViewHolderItem_sW7UJKQ(this.event, ColorKt.Color(this.holder.getStyle().getIconTintColor()), this.holder.getStyle().getEventTextStyle(), this.holder.getStyle().getTimeTextStyle(), composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public EventItemLambda(ChatItem.Event event, EventViewHolder eventViewHolder) {
        this.event = event;
        this.holder = eventViewHolder;
    }
}
