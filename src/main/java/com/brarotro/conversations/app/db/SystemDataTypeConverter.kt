/*
 * Rebuilds a SystemDataType from its stored constant name; valueOf throws on unknown names.
 */
package com.brarotro.conversations.app.db

import com.brarotro.conversations.app.db.entities.SystemDataType

class SystemDataTypeConverter : BaseConverter<SystemDataType>() {
    override fun objectFromString(value: String): SystemDataType = SystemDataType.valueOf(value)
}
