/*
 * Holds the per-channel MIME type tables as singletons of a sealed class. No object here overrides
 * anything, so each one, Note included, uses the lists of BaseContentToMimeTypeMap unchanged.
 * Because the class is sealed, a `when` over it must name every object or have an else branch.
 */
package com.brarotro.conversations.sdk.ui.chat.input.internal

/**
 * The MIME type tables InputUtils reads per channel (and for notes). Every table takes the lists
 * of [BaseContentToMimeTypeMap]; a channel that accepts other types overrides the list here.
 */
sealed class ContentToMimeTypeMap : BaseContentToMimeTypeMap() {
    /** Viber, Viber bot, WhatsApp, Messenger, Kakao, Instagram and Google Business Messages. */
    object Default : ContentToMimeTypeMap()

    object AppleBusinessChat : ContentToMimeTypeMap()

    object Line : ContentToMimeTypeMap()

    object LiveChat : ContentToMimeTypeMap()

    object Telegram : ContentToMimeTypeMap()

    object Rcs : ContentToMimeTypeMap()

    object Email : ContentToMimeTypeMap()

    /** Attachments of internal notes, on any channel. */
    object Note : ContentToMimeTypeMap()
}
