/*
 * Packs the arguments of one of three composable calls so they can be passed around as a Function2
 * taking a Composer and an Integer change mask. The constructor chosen fixes kind and decides what
 * the shared fields hold. invoke then casts them back and forwards them, with the composer and
 * mask supplied by the caller, to the matching composable function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.brarotro.conversations.app.ui.compose.composables.AgentAvatarKt;
import com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeScreenKt;
import com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.TotpCodePreviewScreenKt;
import com.brarotro.conversations.sdk.models.agent.Agent;
import com.brarotro.conversations.sdk.ui.compose.ImmutableHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    /**
     * 0 means avatar content (holder and modifier), 1 means agent item (agent and selected agent),
     * and 2 means continue button (modifier and callback); only the constructors set it.
     */
    public final int kind;

    /**
     * Holds the Modifier for kinds 0 and 2 but the selected Agent for kind 1, so its meaning
     * depends on kind.
     */
    public final Object first;

    public final boolean flag;

    /**
     * Holds the ImmutableHolder for kind 0, the Agent for kind 1 and the Function0 callback for
     * kind 2.
     */
    public final Object second;

    public final int changed;

    public final int changedDefault;

    public ComposableInvoker(final Modifier modifier, final boolean flag, final Function0 callback, final int changed, final int changedDefault) {
        this.kind = 2;
        this.first = modifier;
        this.flag = flag;
        this.second = callback;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    public ComposableInvoker(final ImmutableHolder holder, final Modifier modifier, final boolean flag, final int changed, final int changedDefault) {
        this.kind = 0;
        this.second = holder;
        this.first = modifier;
        this.flag = flag;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    public ComposableInvoker(final Agent agent, final boolean flag, final Agent selectedAgent, final int changed, final int changedDefault) {
        this.kind = 1;
        this.second = agent;
        this.flag = flag;
        this.first = selectedAgent;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                // o must be a Composer and o2 a non-null Integer; otherwise the casts or
                // intValue() fail.
                return AgentAvatarKt.AgentAvatarContent((ImmutableHolder)this.second, (Modifier)this.first, this.flag, this.changed, this.changedDefault, (Composer)o, ((Integer)o2).intValue());
            }
            case 1: {
                return SelectAssigneeScreenKt.recomposeAgentItem((Agent)this.second, this.flag, (Agent)this.first, this.changed, this.changedDefault, (Composer)o, ((Integer)o2).intValue());
            }
            // Only kind 2 reaches here, because no constructor sets any other value.
            default: {
                return TotpCodePreviewScreenKt.updateContinueButton((Modifier)this.first, this.flag, (Function0)this.second, this.changed, this.changedDefault, (Composer)o, ((Integer)o2).intValue());
            }
        }
    }
}
