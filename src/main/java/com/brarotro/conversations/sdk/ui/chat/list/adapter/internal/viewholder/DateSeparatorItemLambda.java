/*
 * Draws a single date separator row in Compose. The Function2 entry point unboxes the composer and
 * change mask and hands them to the typed invoke. That overload either skips or calls
 * DateSeparatorViewHolderItem with the separator and the date separator text style from the
 * holder's style. DateSeparatorThemeLambda builds this object and wraps it in BepoTheme.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.ui.chat.list.compose.DateSeparatorItemKt;
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateSeparatorItemLambda implements Function2 {
    public final DateSeparatorViewHolder holder;
    public final ChatItem.DateSeparator separator;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The casts expect a Composer and a boxed int; any other argument types throw
        // ClassCastException.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    void invoke(Composer composer, int i) {
        // With i = 2 or i = 6 the low two bits equal 2, so if the composer allows skipping, the
        // earlier output is kept; with i = 3 they equal 3 and the row is drawn again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1800289647, i, -1, "com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.DateSeparatorViewHolder.bind.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DateSeparatorViewHolder.kt:26)");
        }
        // The holder's style is fetched each time this runs, not captured at construction, so the
        // style the holder holds at that moment is the one used.
        DateSeparatorItemKt.DateSeparatorViewHolderItem(this.separator, this.holder.getStyle().getDateSeparatorTextStyle(), composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public DateSeparatorItemLambda(ChatItem.DateSeparator dateSeparator, DateSeparatorViewHolder dateSeparatorViewHolder) {
        this.separator = dateSeparator;
        this.holder = dateSeparatorViewHolder;
    }
}
