package com.brarotro.conversations.app.db

/**
 * Room type converter for Int list fields.
 */
class IntListConverter : BaseListConverter<Int>() {

    /**
     * A non-numeric item, including a space around the delimiter, throws NumberFormatException.
     */
    override fun objectFromString(value: String): Int {
        return value.toInt()
    }
}
