/*
 * Click listener for MacrosDialogFragment that routes a click and its view to one of three static
 * handlers chosen by kind: navigation for kind 0, error retry for kind 1, and the tags button for
 * any other value.
 */
package unnamed;

import android.view.View;

import com.brarotro.conversations.sdk.ui.chat.input.macros.list.MacrosDialogFragment;

public final class FragmentClickListener3 implements View.OnClickListener {
    public final int kind;
    public final MacrosDialogFragment fragment;

    /**
     * Kind is fixed per instance, so each button needs its own listener.
     */
    public FragmentClickListener3(MacrosDialogFragment macrosDialogFragment, int i) {
        this.kind = i;
        this.fragment = macrosDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MacrosDialogFragment.onNavigationClicked(this.fragment, view);
                return;
            case 1:
                MacrosDialogFragment.onErrorRetryClicked(this.fragment, view);
                return;
            default:
                MacrosDialogFragment.onTagsButtonClicked(this.fragment, view);
                return;
        }
    }
}
