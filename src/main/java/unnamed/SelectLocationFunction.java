/*
 * Zero-argument function bound to a location dialog fragment; invoking it calls one of two static
 * helpers on that fragment, picked by kind, and returns whatever that helper returns.
 */
package unnamed;

import com.brarotro.conversations.sdk.ui.chat.input.location.SearchQueryListenerLambda;
import com.brarotro.conversations.sdk.ui.chat.input.location.SelectLocationDialogFragment;
import com.brarotro.conversations.sdk.ui.chat.input.location.SuggestionClickListenerLambda;

import kotlin.jvm.functions.Function0;

public final class SelectLocationFunction implements Function0 {
    public SelectLocationFunction(SelectLocationDialogFragment selectLocationDialogFragment, int i) {
        this.kind = i;
        this.fragment = selectLocationDialogFragment;
    }

    public final int kind;
    public final SelectLocationDialogFragment fragment;

    @Override
    public final Object invoke() {
        // kind 0 calls clearQueryTextListener; any other value calls clearSuggestionListener.
        switch (this.kind) {
            case 0:
                return SearchQueryListenerLambda.clearQueryTextListener(this.fragment);
            default:
                return SuggestionClickListenerLambda.clearSuggestionListener(this.fragment);
        }
    }
}
