/*
 * The three scale options shared by button media and button backgrounds.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.media

enum class ViberBotMediaScaleType {
    CROP, FILL, FIT
}
