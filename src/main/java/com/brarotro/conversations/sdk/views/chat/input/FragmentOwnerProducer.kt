/*
 * Zero-argument function object that always returns the fragment passed to its constructor.
 */
package com.brarotro.conversations.sdk.views.chat.input

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
