/*
 * Wraps two callbacks on a ScrollableWebView as a single Kotlin Function1, chosen by index. Index
 * 0 handles a DisposableEffectScope, and any other index handles a Float value change.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailItemKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.ScrollableWebView;

import kotlin.jvm.functions.Function1;

public final class EmailItemFunction implements Function1 {
    public final int index;
    public final ScrollableWebView item;

    public EmailItemFunction(ScrollableWebView item, int i) {
        this.index = i;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
        case 0:
            return EmailItemKt.onDisposableEffect(this.item, (DisposableEffectScope) obj);
        default:
            // The argument is cast to Float and unboxed, so another type throws ClassCastException
            // and null throws NullPointerException.
            return EmailItemKt.onValueChanged(this.item, ((Float) obj).floatValue());
        }
    }
}
