package com.brarotro.conversations.sdk.models.messages.single.content.google

/**
 * Tells whether a representative is a bot or a human.
 */
enum class RepresentativeType {
    BOT,
    HUMAN
}
