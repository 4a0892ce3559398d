/*
 * A function object that applies whatever input mode it receives to the fragment.
 */
package com.brarotro.conversations.sdk.views.chat.input

internal class FeatureCallback(
    private val fragment: ChatInputFragment
) : (ChatInputMode) -> Unit {

    override fun invoke(mode: ChatInputMode) {
        fragment.setMode(mode)
    }
}
