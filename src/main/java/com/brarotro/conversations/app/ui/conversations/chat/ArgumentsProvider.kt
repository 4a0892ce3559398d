/*
 * Supplies a fragment's arguments bundle when invoked, and throws IllegalStateException if the
 * fragment has none set.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import android.os.Bundle

import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: error("Fragment $fragment has null arguments")
    }
}
