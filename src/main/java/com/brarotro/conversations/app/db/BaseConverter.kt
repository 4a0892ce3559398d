package com.brarotro.conversations.app.db

import androidx.room.TypeConverter

/**
 * Base class for Room type converters that map string-backed entities to Kotlin objects.
 *
 * @param A the Kotlin object
 */
abstract class BaseConverter<A> {

    /**
     * Null and empty strings both read as a null object, so objectFromString never receives blank
     * input.
     */
    @TypeConverter
    fun fromString(value: String?): A? {
        return if (value.isNullOrEmpty()) null else objectFromString(value)
    }

    /**
     * Writing always uses toString(). A subclass must parse exactly that form back.
     */
    abstract fun objectFromString(value: String): A?

    @TypeConverter
    fun toString(value: A?): String? {
        return value?.toString()
    }
}
