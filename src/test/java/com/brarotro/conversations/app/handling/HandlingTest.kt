package com.brarotro.conversations.app.handling

import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import standin.StandIn
import standin.objs
import standin.str

/** Conversation handling jobs through the stand-in, from the launcher: sign in, open a conversation, tap its title. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h800dp")
class HandlingTest {

    private val state get() = StandIn.current!!.state

    @Test
    fun relatedConversationsShowLinkAndOpen() {
        val handling = Handling.open("conv-livechat").page("Related conversations")
        handling.waitForText("Password reset")
        assertTrue(handling.texts().containsAll(listOf("Created from", "Linked conversations", "No linked conversations")))

        Device.type(handling.activity.findViewById(R.id.linkField)!!, "conv-sms")
        handling.tap("Add")
        handling.waitForText("Call back about the invoice")
        val link = state.list("conversationLinks").objs().single()
        assertEquals("conv-livechat" to "conv-sms", link.str("parentConversationId") to link.str("childConversationId"))

        handling.tap("Password reset")
        Device.waitFor { handling.shown() == ("conv-closed" to "conversationChatFragment") }
    }
}
