/*
 * Exposes the list of decorators that a caller applies to view holders.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.decorator

internal interface DecoratorProvider {
    val decorators: List<Decorator>
}
