/*
 * Pieces of a message template: literal text, a numbered slot, or a line break.
 */
package com.brarotro.conversations.sdk.ui.chat.input.template

internal sealed class TemplatePart {
    data class Text(val text: String) : TemplatePart()
    data class Placeholder(val position: Int) : TemplatePart()
    object NewLine : TemplatePart()
}
