/*
 * Parses template text into a flat array of TemplatePart values. For example, "Hi {{1}}\nbye"
 * splits into "Hi " and "\nbye", which gives Text("Hi "), Placeholder(0), NewLine and Text("bye").
 */
package com.brarotro.conversations.sdk.views.template_view

import java.util.Arrays

internal data class TemplateParts(
    val parts: Array<TemplatePart> = arrayOf(),
    val placeholdersCount: Int
) {
    // Equality and hash are based on the parts only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateParts) return false
        // placeholdersCount is left out; fromTemplateContent sets it to the number of Placeholder
        // entries in parts.
        return Arrays.equals(parts, other.parts)
    }

    override fun hashCode(): Int = Arrays.hashCode(parts)

    companion object {
        // Matches digits in double braces, such as {{12}}; the digits themselves are never read.
        val placeholderRegex = Regex("\\{\\{\\d+\\}\\}")
        val newLineRegex = Regex("\n")

        fun fromTemplateContent(template: String): TemplateParts {
            val templateParts = mutableListOf<TemplatePart>()
            var placeholdersCount = 0
            // The empty pieces left by a placeholder at the very start or end are skipped, so no
            // empty Text is added there.
            template.split(placeholderRegex).forEachIndexed { i, part ->
                if (!isEmptyEdgePart(template.split(placeholderRegex).size, i, part)) {
                    if (part.contains(newLineRegex)) {
                        part.split(newLineRegex).forEachIndexed { j, line ->
                            if (!isEmptyEdgePart(part.split(newLineRegex).size, j, line)) {
                                templateParts.add(TemplatePart.Text(line))
                            }
                            // A NewLine goes between lines but not after the last one.
                            if (j != part.split(newLineRegex).size - 1) {
                                templateParts.add(TemplatePart.NewLine)
                            }
                        }
                    } else {
                        templateParts.add(TemplatePart.Text(part))
                    }
                }
                // A placeholder follows every piece but the last, and its position is the split
                // index. So "{{5}}{{2}}" gives Placeholder(0), Text("") and Placeholder(1).
                if (i != template.split(placeholderRegex).size - 1) {
                    templateParts.add(TemplatePart.Placeholder(i))
                    placeholdersCount += 1
                }
            }
            return TemplateParts(templateParts.toTypedArray(), placeholdersCount)
        }

        // True only for an empty first or last piece; empty pieces in between are kept.
        fun isEmptyEdgePart(size: Int, index: Int, part: String): Boolean {
            return (index == 0 || index == size - 1) && part.isEmpty()
        }
    }
}
