/*
 * Click handler for the incoming-call screen: type 0 forwards the click to the fragment's accept
 * handler and any other type to its decline handler, passing the clicked view along.
 */
package unnamed;

import android.view.View;

import com.brarotro.conversations.app.ui.call.IncomingCallFragment;

public final class IncomingCallClickListener implements View.OnClickListener {
    public final int type;
    public final IncomingCallFragment fragment;

    public IncomingCallClickListener(IncomingCallFragment incomingCallFragment, int n) {
        this.type = n;
        this.fragment = incomingCallFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                IncomingCallFragment.onDeclineButtonClick(this.fragment, view);
                return;
            }
            case 0: 
        }
        IncomingCallFragment.onAcceptButtonClick(this.fragment, view);
    }
}
