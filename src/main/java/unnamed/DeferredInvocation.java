/*
 * Deferred no-argument call that, when invoked, passes a stored boolean to one of three toggle
 * functions. The type code picks the function and decides how the stored target is cast. The
 * two-argument constructor always selects the queue case.
 */
package unnamed;

import com.brarotro.conversations.app.ui.compose.composables.queue.SelectQueueScreenKt;
import com.brarotro.conversations.app.ui.compose.composables.queue.SelectQueueViewModel;
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerKt;
import com.brarotro.conversations.app.ui.conversations.handling.setup.ConversationSetupFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredInvocation implements Function0 {
    // Selects which target invoke() calls and how target is cast
    public final int type;
    public final boolean flag;
    public final Object target;

    /**
     * Fixes type 2, so invoke routes to the queue screen with the target used as a
     * SelectQueueViewModel.
     */
    public DeferredInvocation(boolean z, SelectQueueViewModel selectQueueViewModel) {
        this.type = 2;
        this.flag = z;
        this.target = selectQueueViewModel;
    }

    /**
     * The type must match the target: 0 needs a ConversationSetupFragment, 1 a Function1, and any
     * other value a SelectQueueViewModel, or invoke throws ClassCastException.
     */
    public DeferredInvocation(Object obj, boolean z, int i) {
        this.type = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ConversationSetupFragment.applyToggleState((ConversationSetupFragment) this.target, this.flag);
            case 1:
                return NavDrawerKt.invokeToggleCallback((Function1) this.target, this.flag);
            // Every type other than 0 or 1 reaches this case, including the 2 set by the first
            // constructor.
            default:
                return SelectQueueScreenKt.applyQueueToggle(this.flag, (SelectQueueViewModel) this.target);
        }
    }
}
