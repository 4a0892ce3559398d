/*
 * The pieces of a parsed template: literal text, a numbered placeholder slot, or a line break.
 */
package com.brarotro.conversations.sdk.views.template_view

internal sealed class TemplatePart {
    data class Text(val text: String) : TemplatePart()

    data class Placeholder(val position: Int) : TemplatePart()

    object NewLine : TemplatePart()
}
