/*
 * Forwards two UI callbacks to static helpers on the fragment it holds. A chat-list image click
 * passes the image URL to openImagePreview, and a swipe-to-refresh calls refreshComments.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.ChatItemListenerContainer;
import com.brarotro.conversations.sdk.ui.chat.social.comments.RelatedCommentsDialogFragment;

public final class RelatedCommentsListener implements SwipeRefreshLayout.OnRefreshListener, ChatItemListenerContainer.ImageClickListener {

    public final RelatedCommentsDialogFragment fragment;

    public RelatedCommentsListener(RelatedCommentsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageClicked(String imageUrl) {
        // The URL is passed on unchanged, with no null or empty check here.
        RelatedCommentsDialogFragment.openImagePreview(fragment, imageUrl);
    }

    @Override
    public void onRefresh() {
        RelatedCommentsDialogFragment.refreshComments(fragment);
    }
}
