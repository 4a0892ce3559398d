/*
 * Element step for a String list converter: each element passes through unchanged.
 */
package com.brarotro.conversations.app.db

class StringListConverter : BaseListConverter<String>() {
    override fun objectFromString(value: String): String = value
}
