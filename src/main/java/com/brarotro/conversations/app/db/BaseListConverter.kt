package com.brarotro.conversations.app.db

import androidx.room.TypeConverter

/**
 * Base class for Room type converters that map list of string-backed entities to Kotlin list of objects.
 *
 * @param T the Kotlin object
 */
abstract class BaseListConverter<T>(private val delimiter: String = ",") {

    /**
     * This returns null for null or blank input, not an empty list.
     */
    @TypeConverter
    fun fromString(value: String?): List<T>? {
        if (value.isNullOrBlank())
            return null

        // An empty list is written as "" and reads back as null. Items are split at each delimiter
        // that no backslash escapes; a backslash before a backslash or the delimiter keeps that one
        // inside the item. For example, "1,2,3" becomes three items and "a\,b" the one item "a,b".
        val items = mutableListOf(StringBuilder())
        var i = 0
        while (i < value.length) {
            val escaped = listOf("\\", delimiter).firstOrNull { value[i] == '\\' && value.startsWith(it, i + 1) }
            if (escaped != null) {
                items.last().append(escaped)
                i += 1 + escaped.length
            } else if (value.startsWith(delimiter, i)) {
                items.add(StringBuilder())
                i += delimiter.length
            } else {
                items.last().append(value[i++])
            }
        }
        return items.map { s -> objectFromString(s.toString()) }
    }

    abstract fun objectFromString(value: String): T

    /**
     * Override this in step with objectFromString so that what is written can be parsed back.
     */
    open fun objectToString(value: T): String {
        return value.toString()
    }

    /**
     * A backslash or the delimiter inside an item is escaped with a backslash, so the item reads back
     * whole; items holding neither are written unchanged.
     */
    @TypeConverter
    fun toString(value: List<T>?): String? {
        return value?.joinToString(delimiter) { objectToString(it).replace("\\", "\\\\").replace(delimiter, "\\" + delimiter) }
    }
}
