/*
 * A pager callback that calls the fragment's postLatestQuery with true each time a page is
 * selected, after the base handling.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.brarotro.conversations.app.ui.conversations.search.ConversationsSearchFragment;

public final class SearchPageChangeCallback extends ViewPager2.OnPageChangeCallback {
   public final ConversationsSearchFragment fragment;

   public SearchPageChangeCallback(ConversationsSearchFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onPageSelected(int position) {
      super.onPageSelected(position);
      this.fragment.postLatestQuery(true);
   }
}
