/*
 * Click listener bound to a macro-tags dialog fragment whose type code picks the handler: type 0
 * forwards the click to onNavigationClicked and any other type to onRetryClicked, each getting the
 * fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.brarotro.conversations.sdk.ui.chat.input.macros.tags.MacroTagsDialogFragment;

public final class MacroTagsClickListener implements View.OnClickListener {

    public final int type;
    public final MacroTagsDialogFragment fragment;


    public MacroTagsClickListener(MacroTagsDialogFragment macroTagsDialogFragment, int i) {
        this.type = i;
        this.fragment = macroTagsDialogFragment;
    }


    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MacroTagsDialogFragment.onNavigationClicked(this.fragment, view);
                return;
            default:
                MacroTagsDialogFragment.onRetryClicked(this.fragment, view);
                return;
        }
    }
}
