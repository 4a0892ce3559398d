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

        // An empty list is written as "" and reads back as null. Items whose text contains the
        // delimiter get split apart. For example, "1,2,3" becomes three items.
        return value.split(delimiter).map { s -> objectFromString(s) }
    }

    abstract fun objectFromString(value: String): T

    /**
     * Override this in step with objectFromString so that what is written can be parsed back.
     */
    open fun objectToString(value: T): String {
        return value.toString()
    }

    @TypeConverter
    fun toString(value: List<T>?): String? {
        return value?.joinToString(delimiter) { objectToString(it) }
    }
}
