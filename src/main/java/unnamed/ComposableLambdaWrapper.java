/*
 * Dispatches to one of three composable functions chosen by kind. invoke casts the Composer and
 * the changed-flags Integer and passes them, with the stored state, enabled flag, block and bits,
 * to that function, and returns its result. The types that state and block must have depend on
 * kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingScreenKt;
import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.Page;
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerKt;
import com.brarotro.conversations.sdk.ui.compose.PullToRefreshBoxKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambdaWrapper implements Function2 {
    /**
     * 0 selects renderPageRow, 1 selects recomposeToggleRow, and any other value selects
     * invokePullToRefreshBox. It is fixed at construction.
     */
    public final int kind;
    public final boolean enabled;
    public final Object state;
    public final Function block;
    public final int bits;

    public ComposableLambdaWrapper(Object state, boolean enabled, Function block, int bits, int kind) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.block = block;
        this.bits = bits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                Object page = this.state;
                // changedArg must be a non-null Integer, because unboxing null throws
                // NullPointerException.
                int intValue = (Integer) changedArg;
                return ConversationHandlingScreenKt.renderPageRow((Page) page, this.enabled, (Function0) this.block, this.bits, composer, intValue);
            case 1:
                Composer composer2 = (Composer) composerArg;
                Object label = this.state;
                int intValue2 = (Integer) changedArg;
                return NavDrawerKt.recomposeToggleRow((String) label, this.enabled, (Function1) this.block, this.bits, composer2, intValue2);
            // Here state is the content and is cast to Function3, so a state of any other type
            // throws ClassCastException.
            default:
                Composer composer3 = (Composer) composerArg;
                Object content = this.state;
                int intValue3 = (Integer) changedArg;
                return PullToRefreshBoxKt.invokePullToRefreshBox(this.enabled, (Function0) this.block, (Function3) content, this.bits, composer3, intValue3);
        }
    }

    /**
     * Shortcut for the pull-to-refresh case: kind is fixed at 2, which reaches the default branch
     * of invoke.
     */
    public ComposableLambdaWrapper(boolean enabled, Function0 block, Function3 content, int bits) {
        this.kind = 2;
        this.enabled = enabled;
        this.block = block;
        this.state = content;
        this.bits = bits;
    }
}
