/*
 * Enumerates the content kinds a single-send message can carry; each AppleContent subclass fixes
 * its own value from TEXT, AUDIO, DOCUMENT, IMAGE, VIDEO or LOCATION.
 */
package com.brarotro.conversations.sdk.models.messages.single.content

enum class SingleSendMessageContentType {
    TEXT,
    IMAGE,
    VIDEO,
    AUDIO,
    DOCUMENT,
    LOCATION,
    TEMPLATE,
    WHATSAPP_CONTACTS,
    RCS_FILE,
    FILE,
    VIBER_TEMPLATE,
    VIBER_TEXT_WITH_BUTTON,
    VIBER_TEXT_WITH_IMAGE_AND_BUTTON,
    QUICK_REPLY,
    SURVEY_REQUEST,
    SURVEY_RESPONSE,
    LIVE_CHAT_BUTTON,
    BUTTON_RESPONSE,
    PRE_CHAT_FORM,
    CALL,
    START_CALL,
    HANG_UP,
    UNKNOWN,
}
