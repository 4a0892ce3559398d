package unnamed

import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationContract

/** Single-argument lambda without captured values; the body is chosen by [tag]. */
class CallChatLambdaDispatcher(@JvmField val tag: Int) : Function1<Any?, Any?> {

    /**
     * No value is captured, so each branch depends on the argument alone; an unknown tag falls to
     * the last branch.
     */
    override fun invoke(value: Any?): Any? {
        return when (tag) {
            // The other tags pointed at lambdas that the call, chat and compose screens now keep
            // inline; no caller builds this class with them, so only these branches remain.
            // Tags 8, 9 and 11 call one method on the event builder and return Unit, not the
            // builder.
            8 -> {
                (value as AnalyticsManager.EventBuilder.CallAdvancedFeaturesUsed).agentNetworkIssue()
                Unit
            }
            9 -> {
                (value as AnalyticsManager.EventBuilder.CallAdvancedFeaturesUsed).hold()
                Unit
            }
            // Same pattern as tags 8 and 9, marking the video stop or start feature.
            11 -> {
                (value as AnalyticsManager.EventBuilder.CallAdvancedFeaturesUsed).stopStartVideo()
                Unit
            }
            else -> {
                // The cast only checks the argument's type; the action is otherwise dropped and
                // Unit is returned.
                value as CreateEmailConversationContract.Action
                Unit
            }
        }
    }
}
