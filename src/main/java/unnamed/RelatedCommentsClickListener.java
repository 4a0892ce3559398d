/*
 * Click listener for the related-comments dialog that forwards the fragment and the clicked view
 * to one of its two static click handlers. kind 0 goes to onPrimaryClick, and every other value
 * goes to onSecondaryClick.
 */
package unnamed;

import android.view.View;

import com.brarotro.conversations.sdk.ui.chat.social.comments.RelatedCommentsDialogFragment;

public final class RelatedCommentsClickListener implements View.OnClickListener {
    public final int kind;

    /**
     * The dialog that receives each click as the handler's first argument.
     */
    public final RelatedCommentsDialogFragment fragment;

    public RelatedCommentsClickListener(final RelatedCommentsDialogFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                RelatedCommentsDialogFragment.onPrimaryClick(this.fragment, view);
                return;
            }
            default: {
                RelatedCommentsDialogFragment.onSecondaryClick(this.fragment, view);
                return;
            }
        }
    }
}
