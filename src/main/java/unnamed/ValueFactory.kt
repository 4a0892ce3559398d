/*
 * Builds one event object from a nullable string, with type choosing which factory produces it.
 */
package unnamed

import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentContract
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentViewModel
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerViewModel
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.MarkAsUnseenCoroutine
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.RemoveDraftCoroutine

class ValueFactory(val value: String?, val type: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // Types 0 to 3 have their own factories, and every other value, negatives included,
        // produces the marked-as-unseen event.
        return when (type) {
            3 -> RemoveDraftCoroutine.toDraftRemovedEvent(value)
            0 -> EmailComposerViewModel.draftRemovedEvent(value)
            1 -> EnrolmentViewModel.tokenEnrolledEvent(value)
            // Only this branch requires a value: a null string throws NullPointerException here,
            // while the other branches receive null as is.
            2 -> EnrolmentContract.Event.TokenEnrolled(value!!)
            else -> MarkAsUnseenCoroutine.toMarkedAsUnseenEvent(value)
        }
    }
}
