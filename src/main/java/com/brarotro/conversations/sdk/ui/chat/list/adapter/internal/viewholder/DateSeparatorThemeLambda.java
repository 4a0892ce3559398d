/*
 * Wraps the date separator content in BepoTheme. Each pass that does not skip builds a fresh
 * DateSeparatorItemLambda from this object's separator and holder. It passes that lambda through
 * rememberComposableLambda as the theme's content. The key given there, -1800289647, is the same
 * number the item lambda uses for its trace event.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem;
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateSeparatorThemeLambda implements Function2 {
    public final DateSeparatorViewHolder holder;
    public final ChatItem.DateSeparator separator;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Returns Unit.INSTANCE because Function2 needs an Object result; the work happens in the
        // typed overload.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    void invoke(Composer composer, int i) {
        // Skipping here also skips the nested theme and item groups, since they sit inside this
        // one.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1084797496, i, -1, "com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.DateSeparatorViewHolder.bind.<anonymous>.<anonymous>.<anonymous> (DateSeparatorViewHolder.kt:25)");
        }
        // rememberComposableLambda keeps one wrapper in its slot and updates it with the newly
        // built item lambda. The content BepoTheme receives therefore stays the same object across
        // passes, while its captured separator and holder follow this lambda's fields.
        BepoThemeKt.BepoTheme(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1800289647, true, new DateSeparatorItemLambda(this.separator, this.holder), composer, 54), composer, 3072, 7);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public DateSeparatorThemeLambda(ChatItem.DateSeparator dateSeparator, DateSeparatorViewHolder dateSeparatorViewHolder) {
        this.separator = dateSeparator;
        this.holder = dateSeparatorViewHolder;
    }
}
