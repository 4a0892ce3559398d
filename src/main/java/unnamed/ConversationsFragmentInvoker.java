/*
 * Wraps one of five static ConversationsFragment helpers as a Kotlin Function0 for the given
 * fragment, with the index fixed at construction choosing which helper invoke calls and returning
 * that helper's result.
 */
package unnamed;

import com.brarotro.conversations.app.ui.conversations.list.ConversationsFragment;

import kotlin.jvm.functions.Function0;

public final class ConversationsFragmentInvoker implements Function0 {

    public final int index;
    public final ConversationsFragment fragment;

    public ConversationsFragmentInvoker(ConversationsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return ConversationsFragment.getNavDrawerViewModelStore(fragment);
            case 1:
                return ConversationsFragment.openAgentProfile(fragment);
            case 2:
                return ConversationsFragment.openConversationsSearch(fragment);
            case 3:
                return ConversationsFragment.openNavDrawer(fragment);
            // Every index outside 0 to 3, including negative ones, ends here and fetches view
            // counts.
            default:
                return ConversationsFragment.fetchViewCounts(fragment);
        }
    }
}
