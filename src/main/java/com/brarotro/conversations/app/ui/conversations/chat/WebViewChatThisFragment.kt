/*
 * Returns the same fragment instance on every call, as a no-argument producer.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import androidx.fragment.app.Fragment

class WebViewChatThisFragment(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
