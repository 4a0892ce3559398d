/*
 * Orders senders by label, or by number when the label is null. A blank label is still used, so it
 * sorts before non-empty labels.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import com.brarotro.conversations.sdk.models.contacts.Sender

internal class SenderLabelComparator : Comparator<Sender> {

    override fun compare(o1: Sender, o2: Sender): Int {
        return compareValues(o1.label ?: o1.number, o2.label ?: o2.number)
    }
}
