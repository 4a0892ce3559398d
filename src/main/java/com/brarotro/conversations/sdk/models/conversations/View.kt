/*
 * Names the conversation views. Each constant carries a lowercase viewName string that differs
 * from the constant name, and @Parcelize makes the enum parcelable as an SdkModel.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.SdkModel
import kotlinx.parcelize.Parcelize

@Parcelize
enum class View(val viewName: String) : SdkModel {
    UNASSIGNED("unassigned"),
    BOT_CONVERSATIONS("botconversations"),
    MY_CONVERSATIONS("myconversations"),
    INTERNAL_CONVERSATIONS("internalconversations"),
    CALLBACK("callback"),
    ALL("all")
}
