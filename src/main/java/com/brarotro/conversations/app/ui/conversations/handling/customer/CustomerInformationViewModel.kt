package com.brarotro.conversations.app.ui.conversations.handling.customer

import com.brarotro.conversations.sdk.models.contacts.CustomerProfile

/**
 * A shared profile built with the no-argument constructor, for code that needs a profile before
 * real data is available.
 */
val emptyCustomer = CustomerProfile()
