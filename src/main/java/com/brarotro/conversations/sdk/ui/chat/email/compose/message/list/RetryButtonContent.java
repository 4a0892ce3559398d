/*
 * Draws a tertiary retry button for a paged list, labelled with the common retry string resource.
 * invoke(Composer, int) either skips, or builds the label, reuses or creates a remembered click
 * callback tied to the LazyPagingItems in items, and hands both to BepoButton.Tertiary.
 * invoke(Object, Object) unboxes its two arguments into that method and returns Unit, so the class
 * works as a two-argument function. The static retry calls retry on the given items and returns
 * Unit.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.paging.compose.LazyPagingItems;

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.RetryReference;

public final class RetryButtonContent implements Function2 {
    public final LazyPagingItems items;

    public RetryButtonContent(LazyPagingItems items) {
        this.items = items;
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped only when the low two bits of the change flags equal 2 and the
        // composer allows skipping; for example i = 6 gives 6 & 3 = 2 and may skip, while i = 0 or
        // 1 always draws.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(181702847, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.RefreshableMessagesList.<anonymous>.<anonymous>.<anonymous> (EmailMessages.kt:268)");
            }
            BepoButton button = BepoButton.INSTANCE;
            String text = StringResources_androidKt.stringResource(com.brarotro.conversations.common.R.string.retry, composer, 0);
            composer.startReplaceGroup(450898464);
            // True when items is a different instance than in the previous composition, and in
            // that case a new callback is built below.
            boolean changedInstance = composer.changedInstance(this.items);
            LazyPagingItems lazyPagingItems = this.items;
            Object remembered = composer.rememberedValue();
            // Remember the retry callback for as long as the paging items stay the same.
            if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                remembered = new RetryReference(lazyPagingItems, 2);
                composer.updateRememberedValue(remembered);
            }
            Function0 onRetry = (Function0) remembered;
            composer.endReplaceGroup();
            // The remembered callback is passed as the click action, so the same object reaches
            // the button on every recomposition until items changes.
            button.Tertiary(text, null, false, false, false, false, false, null, null, null, onRetry, composer, 0, 48, 1022);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public static final Unit retry(LazyPagingItems items) {
        items.retry();
        return Unit.INSTANCE;
    }
}
