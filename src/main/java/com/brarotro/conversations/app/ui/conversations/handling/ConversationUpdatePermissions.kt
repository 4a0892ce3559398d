/*
 * Holds eight independent boolean flags, one for each named conversation field, compared and
 * copied by value as a data class.
 */
package com.brarotro.conversations.app.ui.conversations.handling

data class ConversationUpdatePermissions(
    val fromTo: Boolean,
    val queue: Boolean,
    val priority: Boolean,
    val status: Boolean,
    val assignee: Boolean,
    val topicTagsSummary: Boolean,
    val forms: Boolean,
    val customerAttributes: Boolean
) {

    /**
     * Sets all eight flags to one value, so ConversationUpdatePermissions(false) turns every flag
     * off.
     */
    constructor(enable: Boolean) : this(enable, enable, enable, enable, enable, enable, enable, enable)
}
