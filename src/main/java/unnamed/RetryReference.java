/*
 * Wraps the list's LazyPagingItems in a Kotlin Function0 so it can be passed as a click lambda.
 * Each invoke hands the items to RetryButtonContent.retry and returns that call's result.
 */
package unnamed;

import androidx.paging.compose.LazyPagingItems;

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.RetryButtonContent;

import kotlin.jvm.functions.Function0;

/**
 * Click action of the email list's retry button (kind 2): retries the failed page load of the
 * paging items.
 */
public final class RetryReference implements Function0 {
    public final LazyPagingItems items;

    public final int kind;

    public RetryReference(LazyPagingItems items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return RetryButtonContent.retry(this.items);
    }
}
