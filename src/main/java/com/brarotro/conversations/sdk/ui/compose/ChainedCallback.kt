package com.brarotro.conversations.sdk.ui.compose

/**
 * Invokes [first] with the value, then [second].
 */
internal class ChainedCallback<in T>(
    private val first: (T) -> Unit,
    private val second: () -> Unit,
) : (T) -> Unit {
    /**
     * Order is fixed: second runs only after first returns, and not at all if first throws.
     */
    override fun invoke(value: T) {
        first(value)
        second()
    }
}
