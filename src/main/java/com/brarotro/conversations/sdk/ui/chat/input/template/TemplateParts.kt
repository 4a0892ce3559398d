/*
 * Parses a template string into an ordered array of parts and counts its markers. It splits first
 * on double-brace number markers, then splits each fragment on line breaks. Each marker becomes a
 * placeholder numbered by its place among the markers, starting at 0, and not by the digits it
 * contains.
 */
package com.brarotro.conversations.sdk.ui.chat.input.template

internal data class TemplateParts(val parts: Array<TemplatePart> = emptyArray(), val placeholdersCount: Int) {

    // Equality and hash consider only the parts, compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateParts) return false
        if (!parts.contentEquals(other.parts)) return false
        return true
    }

    override fun hashCode(): Int = parts.contentHashCode()

    companion object {
        // Matches markers such as {{12}}: one or more digits inside double braces.
        val placeholderRegex = Regex("\\{\\{\\d+\\}\\}")
        val newLineRegex = Regex("\n")

        // Empty fragments at the start or the end produce no text part
        private fun shouldSkip(size: Int, index: Int, text: String) =
            (index == 0 || index == size - 1) && text.isEmpty()

        fun fromTemplateContent(template: String): TemplateParts {
            val parts = mutableListOf<TemplatePart>()
            var placeholdersCounter = 0

            // Example: "Hi {{1}}, bye" splits into "Hi " and ", bye", giving Text("Hi "),
            // Placeholder(0), Text(", bye") and a count of 1; "{{1}}" alone splits into two empty
            // fragments, both skipped, leaving only Placeholder(0).
            val splitByPlaceholder = template.split(placeholderRegex)
            splitByPlaceholder.forEachIndexed { index, content ->
                if (!shouldSkip(splitByPlaceholder.size, index, content)) {
                    // A fragment with line breaks becomes alternating text and NewLine parts, so
                    // "a\nb" gives Text(a), NewLine, Text(b).
                    if (content.contains(newLineRegex)) content.split(newLineRegex).forEachIndexed { lineIndex, line ->
                        if (!shouldSkip(content.split(newLineRegex).size, lineIndex, line)) parts.add(TemplatePart.Text(line))
                        if (lineIndex != content.split(newLineRegex).size - 1) parts.add(TemplatePart.NewLine)
                    }
                    else parts.add(TemplatePart.Text(content))
                }
                // A marker sat between each fragment and the next, so one placeholder follows
                // every fragment except the last.
                if (index != splitByPlaceholder.size - 1) {
                    parts.add(TemplatePart.Placeholder(index))

                    placeholdersCounter++
                }
            }

            return TemplateParts(parts.toTypedArray(), placeholdersCounter)
        }
    }
}
