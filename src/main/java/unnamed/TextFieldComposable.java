/*
 * A Function2 that renders one of two text-field composables using arguments captured at
 * construction. Each constructor fixes kind: the first renders the assignee field for a queue and
 * an agent, and the second renders the conversation status field for a status and an option list.
 * When invoked with a Composer and an Integer, it appends those two values to the captured
 * arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.brarotro.conversations.app.ui.compose.composables.ConversationStatusTextFieldKt;
import com.brarotro.conversations.app.ui.compose.composables.assignee.AssigneeTextFieldKt;
import com.brarotro.conversations.sdk.models.SdkModel;
import com.brarotro.conversations.sdk.models.agent.Agent;
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus;
import com.brarotro.conversations.sdk.models.queue.Queue;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final SdkModel model;
    /**
     * Holds an Agent for kind 0 or a List for kind 1, and invoke casts it back to match.
     */
    public final Object option;
    public final boolean enabled;
    public final Function1 selectOption;
    /**
     * changed and defaults pass through unchanged to the target composable, followed by the
     * Integer that invoke receives.
     */
    public final int changed;
    public final int defaults;

    public TextFieldComposable(Modifier modifier, Queue queue, Agent agent, boolean z, Function1 function1, int i, int i2) {
        this.kind = 0;
        this.modifier = modifier;
        this.model = queue;
        this.option = agent;
        this.enabled = z;
        this.selectOption = function1;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * The argument order differs from the other constructor, with status before modifier, to match
     * the parameter order of the status composable.
     */
    public TextFieldComposable(ConversationStatus status, Modifier modifier, List list, boolean z, Function1 function1, int i, int i2) {
        this.kind = 1;
        this.model = status;
        this.modifier = modifier;
        this.option = list;
        this.enabled = z;
        this.selectOption = function1;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        // Only the second constructor sets kind to 1, but every kind other than 0 would reach the
        // status branch.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) num;
                return AssigneeTextFieldKt.AssigneeTextField(this.modifier, (Queue) this.model, (Agent) this.option, this.enabled, this.selectOption, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) num;
                return ConversationStatusTextFieldKt.ConversationStatusTextField((ConversationStatus) this.model, this.modifier, (List) this.option, this.enabled, this.selectOption, this.changed, this.defaults, composer, intValue);
            }
        }
    }
}
