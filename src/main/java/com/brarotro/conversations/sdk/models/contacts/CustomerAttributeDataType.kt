/*
 * Declares twelve data-type constants, from STRING through PERSON_TYPE, for attribute values.
 */
package com.brarotro.conversations.sdk.models.contacts

enum class CustomerAttributeDataType {
    STRING, DECIMAL, INTEGER, BOOLEAN, ARRAY, LIST_OF_OBJECTS, PERSON_ORIGIN, SERVICE_TYPE, DATE_TIME, DATE, GENDER, PERSON_TYPE
}
