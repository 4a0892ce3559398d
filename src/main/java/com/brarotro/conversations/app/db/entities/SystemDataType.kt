/*
 * Kinds of owner that a SystemDataTable row can belong to.
 */
package com.brarotro.conversations.app.db.entities

enum class SystemDataType {
    FACEBOOK, LINE, PUSH
}
