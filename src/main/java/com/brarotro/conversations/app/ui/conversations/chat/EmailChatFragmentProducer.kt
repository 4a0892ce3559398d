/*
 * Returns the same wrapped fragment on every call, with no lookup.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import androidx.fragment.app.Fragment

private class EmailChatFragmentProducer(private val fragment: Fragment) :
    Function0<Fragment> by { fragment }
