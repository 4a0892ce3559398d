/*
 * Builds the fixed set of decorators for chat message items, each configured with the message item
 * style taken from the given chat list style.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal

import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.decorator.Decorator
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.decorator.DecoratorProvider
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.decorator.message.AuthorDecorator
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.decorator.message.BackgroundDecorator
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.decorator.message.BubbleDecorator
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.decorator.message.ContentDecorator
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.decorator.message.TreeDecorator
import com.brarotro.conversations.sdk.ui.chat.list.style.ChatListStyle

internal class ChatItemDecoratorProvider(chatListStyle: ChatListStyle) : DecoratorProvider {

    /**
     * Created once per provider, so every use of this provider shares these instances. A consumer
     * that applies decorators in sequence, as DecoratedBaseChatItemViewHolder.bind does, runs them
     * in list order: bubble, content, background, author, tree.
     */
    override val decorators: List<Decorator> = listOf(
        BubbleDecorator(chatListStyle.messageItemStyle),
        ContentDecorator(chatListStyle.messageItemStyle),
        BackgroundDecorator(chatListStyle.messageItemStyle),
        AuthorDecorator(chatListStyle.messageItemStyle),
        TreeDecorator(chatListStyle.messageItemStyle),
    )
}
