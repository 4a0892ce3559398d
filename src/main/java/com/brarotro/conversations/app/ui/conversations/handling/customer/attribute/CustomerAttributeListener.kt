/*
 * Lets attribute editors read the time zone to use and submit one attribute update, finding out
 * whether it succeeded.
 */
package com.brarotro.conversations.app.ui.conversations.handling.customer.attribute

import com.brarotro.conversations.sdk.models.contacts.CustomerProfileAttributeUpdate
import java.time.ZoneId

interface CustomerAttributeListener {
    val zoneId: ZoneId
    suspend fun updateAttribute(update: CustomerProfileAttributeUpdate): Boolean
}
