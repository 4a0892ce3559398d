/*
 * Deferred call that passes a stored string to one of two WrapUpFragment functions. Type 0 runs
 * the text callback, and any other value runs the text fallback.
 */
package unnamed;

import com.brarotro.conversations.app.ui.call.wrapup.WrapUpFragment;

import kotlin.jvm.functions.Function0;

public final class WrapUpFragmentCallback implements Function0 {
    // Selects which fragment callback invoke() runs
    public final int type;
    public final WrapUpFragment fragment;
    public final String text;

    /**
     * The fragment and text are captured once, so every invoke uses the same pair.
     */
    public WrapUpFragmentCallback(WrapUpFragment wrapUpFragment, String str, int i) {
        this.type = i;
        this.fragment = wrapUpFragment;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return WrapUpFragment.invokeTextCallback(this.fragment, this.text);
            default:
                return WrapUpFragment.invokeTextFallback(this.fragment, this.text);
        }
    }
}
