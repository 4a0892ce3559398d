/*
 * Wraps a RelatedCommentsDialogFragment so a provider call can run later: kind 0 returns
 * providePrimary(fragment) and any other value returns provideSecondary(fragment).
 */
package unnamed;

import com.brarotro.conversations.sdk.ui.chat.social.comments.RelatedCommentsDialogFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentAction implements Function0 {
    public final int kind;
    public final RelatedCommentsDialogFragment fragment;

    /**
     * Takes the fragment first and the kind second.
     */
    public FragmentAction(RelatedCommentsDialogFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RelatedCommentsDialogFragment.providePrimary(this.fragment);
            default:
                return RelatedCommentsDialogFragment.provideSecondary(this.fragment);
        }
    }
}
