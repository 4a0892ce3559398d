/*
 * A predicate that returns true for any argument or none, usable as either function type.
 */
package com.brarotro.conversations.sdk.ui.utils

internal object AlwaysTrue : (Any) -> Boolean, () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }

    override fun invoke(ignored: Any): Boolean {
        return true
    }
}
