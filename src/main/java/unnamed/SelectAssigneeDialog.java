/*
 * Composable lambda that renders the assignee selection screen with the queue, current agent,
 * selection and dismiss callbacks, and view model captured at construction. Compose calls it with
 * a Composer and change flags. It either skips the group or calls SelectAssigneeScreen with the
 * captured values, wrapped in trace events when tracing is active.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeScreenKt;
import com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeViewModel;
import com.brarotro.conversations.sdk.models.agent.Agent;
import com.brarotro.conversations.sdk.models.queue.Queue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* compiled from: SelectAssigneeScreen.kt */
public final class SelectAssigneeDialog implements Function2<Composer, Integer, Unit> {
    final Agent $agent;
    final Function0<Unit> $onDismiss;
    final Function1<Agent, Unit> $onSelect;
    final Queue $this_run;
    final SelectAssigneeViewModel $viewModel;

    public SelectAssigneeDialog(Queue queue, Agent agent, Function1<? super Agent, Unit> function1, Function0<Unit> function0, SelectAssigneeViewModel selectAssigneeViewModel) {
        this.$this_run = queue;
        this.$agent = agent;
        this.$onSelect = (Function1<Agent, Unit>) function1;
        this.$onDismiss = function0;
        this.$viewModel = selectAssigneeViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        // Boxed entry point from Function2: it unboxes the flags, delegates to the int overload
        // and returns Unit.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the low two bits of the flags equal 2 and the composer allows skipping.
        // For example, i = 6 gives 6 & 3 = 2 and may skip, while i = 3 gives 3 and always renders.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The start and end events bracket the screen call, each behind the same check, so
            // they pair up when tracing stays on for the whole call.
            ComposerKt.traceEventStart(1569193489, i, -1, "com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeDialog.<anonymous> (SelectAssigneeScreen.kt:85)");
        }
        // The screen receives the captured values unchanged, followed by the composer and two zero
        // flag arguments.
        SelectAssigneeScreenKt.SelectAssigneeScreen(this.$this_run, this.$agent, this.$onSelect, this.$onDismiss, this.$viewModel, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
