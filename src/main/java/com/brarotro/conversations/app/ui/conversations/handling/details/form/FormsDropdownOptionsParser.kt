/*
 * Turns option strings whose segments are joined by "::" into a tree of up to three levels, and
 * keeps the flat row list that shows that tree as an expandable dropdown. parseOptions groups the
 * strings into DropdownItem values, and createDropdownRows builds the starting top-level rows from
 * them. expand and collapse each return a new list, with a row's children inserted after it or
 * removed. Rows are found by equality in the list passed in, so that list should be the one on
 * screen.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details.form

object FormsDropdownOptionsParser {
    const val FORMS_DELIMITER = "::"

    fun parseOptions(options: List<String>): List<DropdownItem> {
        // A string without the delimiter becomes a top-level value on its own; for example,
        // ["A::B::C", "A::D", "E"] gives top values A and E.
        val level0 = options.map { it.substringBefore(FORMS_DELIMITER) }.toSet()
        val allOptions = options.filter { it.matches(".*::.*".toRegex()) }

        return level0.map { value ->
            val level1Values = allOptions
                .filter { Regex("${Regex.escape(value)}::.*").matches(it) }
                .distinct()
                .map(::extractLevelValue)
                .toSet()

            // In the example, A maps to {B: {C}, D: {}}, and E maps to an empty map; the whole
            // text after the second delimiter becomes one third-level value.
            val level2 = level1Values.associateWith { level1 ->
                val prefix = "$value::$level1::"
                options.filter { it.startsWith(prefix) }
                    .map { it.textAfter(prefix) }
                    .toSet()
            }

            DropdownItem(value, level2)
        }
    }

    private fun extractLevelValue(it: String) = it.substringAfter(FORMS_DELIMITER)
        .substringBefore(FORMS_DELIMITER)

    fun createDropdownRows(items: List<DropdownItem>): List<DropdownRow> {
        // The list always starts with a row whose text is empty, placed before the top-level rows.
        val rows = mutableListOf(DropdownRow(""))
        items.forEach {
            val row =
                DropdownRow(it.value, null, it.level2.isNotEmpty(), false, 0  , if(it.level2.isNotEmpty()) "" else it.value)
            rows.add(row)
        }
        return rows
    }

    fun expand(row: DropdownRow, currentList: List<DropdownRow>, items: List<DropdownItem>): List<DropdownRow> {
        val position = currentList.indexOf(row)
        val children: List<DropdownRow>? = if (row.level == 0) {
            buildLevel2Rows(row, items)
        } else {
            buildLevel3Rows(currentList, position, row, items)
        }

        // A row with no children leaves the same list unchanged and is not marked as expanded.
        if (children.isNullOrEmpty()) return currentList

        return currentList.toMutableList().apply {
            remove(row)
            add(position, row.copy( isExpanded = true))
            addAll(position + 1, children)
        }
    }

    fun collapse(row: DropdownRow, currentList: List<DropdownRow>): List<DropdownRow> {
        val position = currentList.indexOf(row)

        // Takes following rows until the first one at the same or a shallower level, so
        // grandchildren under an expanded child are removed too.
        val children = currentList
            .asSequence()
            .drop(position + 1)
            .takeWhile { it.isDeeperThan(row) }
            .toList()

        return currentList.toMutableList().apply {
            remove(row)
            add(position, row.copy(isExpanded = false))
            removeAll(children)
        }
    }

    private fun DropdownRow.isDeeperThan(row: DropdownRow): Boolean = this.level > row.level

    private fun buildLevel2Rows(
        row: DropdownRow,
        items: List<DropdownItem>,
    ): List<DropdownRow> {
        val selectedLevel1 = row.displayValue

        // first throws if no item has this row's text, so the row must come from the same items
        // list.
        val item = items.first { it.value == selectedLevel1 }

        return item.level2.keys.map { value ->
            val showArrow = item.level2[value]?.isNotEmpty() == true
            DropdownRow(value, selectedLevel1, showArrow, false, 1, if(showArrow) "" else "$selectedLevel1${FORMS_DELIMITER}${value}")
        }
    }

    private fun buildLevel3Rows(
        currentList: List<DropdownRow>,
        position: Int,
        row: DropdownRow,
        items: List<DropdownItem>,
    ): List<DropdownRow>? {
        // Uses the nearest level-0 row above this one as its ancestor, which works because expand
        // inserts children directly after their parent.
        val parentLevel1 = currentList
            .take(position)
            .lastOrNull { it.level == 0 }
            ?.displayValue

        val level1Item = items.find { it.value == parentLevel1 }

        return level1Item?.level2?.get(row.displayValue)?.map {
            DropdownRow(
                displayValue = it,
                parent = row.displayValue,
                isExpandable = false,
                isExpanded = false,
                level = 2,
                optionValue = "$parentLevel1::${row.displayValue}::$it",
            )
        }
    }

    private fun String.textAfter(value: String) = this.substringAfter(value, "")

}
