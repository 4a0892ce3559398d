package com.brarotro.conversations.sdk.models.messages.content

import com.brarotro.conversations.sdk.models.messages.MessageTag

/**
 * Specifies that message content may have a tag.
 */
public interface HasMessageTag {

    /**
     * Null means the content carries no tag.
     */
    public val tag: MessageTag?

    /**
     * Assigns a specified tag.
     *
     * @param tag Tag to be assigned, may be null.
     * @return Self, for fluent formatting.
     */
    public fun addTag(tag: MessageTag?): HasMessageTag
}
