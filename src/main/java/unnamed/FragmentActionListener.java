/*
 * No-argument callback bound to a call-transfer fragment, whose type code selects one of three
 * fragment actions and returns its result.
 */
package unnamed;

import com.brarotro.conversations.app.ui.call.transfer.numbers.CallTransferToNumberFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentActionListener implements Function0 {
    public final int type;
    public final CallTransferToNumberFragment fragment;

    public FragmentActionListener(CallTransferToNumberFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Type 0 creates the adapter, type 1 restarts the transfer, and any other value confirms
        // it.
        switch (this.type) {
            case 0:
                return CallTransferToNumberFragment.createAdapter(fragment);
            case 1:
                return CallTransferToNumberFragment.restartTransfer(fragment);
            default:
                return CallTransferToNumberFragment.confirmTransfer(fragment);
        }
    }
}
