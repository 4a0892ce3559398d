/*
 * Plain holder for the three click listeners. The properties are var, so code holding this
 * concrete type can replace each listener later.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal

internal class ChatItemListenerContainerImpl(
    override var editClickListener: ChatItemListenerContainer.EditClickListener,
    override var imageClickListener: ChatItemListenerContainer.ImageClickListener,
    override var directMessageClickListener: ChatItemListenerContainer.DirectMessageClickListener
) : ChatItemListenerContainer
