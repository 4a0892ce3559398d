/*
 * Declares a suspending call with no arguments that returns a list of senders, or null.
 */
package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.sdk.models.contacts.Sender

interface GetSenders {

    suspend operator fun invoke(): List<Sender>?
}
