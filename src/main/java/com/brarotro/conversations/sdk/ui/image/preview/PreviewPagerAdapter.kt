/*
 * Feeds a ViewPager2 one ImagePreviewPageFragment per URL, so the page count equals the array
 * size.
 */
package com.brarotro.conversations.sdk.ui.image.preview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PreviewPagerAdapter(
    fa: FragmentActivity,
    val imageUrls: Array<String>
) : FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = imageUrls.size

    override fun createFragment(position: Int): Fragment {
        // An index past the end yields a page with an empty URL instead of throwing.
        return ImagePreviewPageFragment.newInstance(imageUrls.getOrNull(position) ?: "")
    }
}
