/*
 * Pages one SearchTabFragment per ConversationsSearchType entry, passing each tab's position as
 * its search type in the arguments.
 */
package com.brarotro.conversations.app.ui.conversations.search

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SearchTabsAdapter(
    fragment: ConversationsSearchFragment
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment = SearchTabFragment().apply {
        arguments = Bundle().apply {
            // The position doubles as the enum ordinal.
            putInt(SearchTabFragment.SEARCH_TYPE, position)
        }
    }

    override fun getItemCount() = ConversationsSearchType.entries.size
}
