package com.brarotro.conversations.sdk.ui.chat.input.internal

object InputConstants {
    const val DEFAULT_MESSAGE_MAX_LENGTH = 1000
    const val DEFAULT_NOTE_MAX_LENGTH = 4000
    /**
     * Fraction of the max length at which the input counter is shown, e.g. 800 of 1000 characters.
     */
    const val INPUT_COUNTER_THRESHOLD_PERCENT = 0.8
    const val DEFAULT_ATTACHMENT_SIZE = 10 * 1024 * 1024L // 10 MB

    const val ABC_ATTACHMENT_SIZE = 100 * 1024 * 1024L // 100 MB

    // WhatsApp specific attachment size limits
    const val WHATSAPP_AUDIO_ATTACHMENT_SIZE =  16 * 1024 * 1024L // 16 MB
    const val WHATSAPP_VIDEO_ATTACHMENT_SIZE =  16 * 1024 * 1024L // 16 MB
    const val WHATSAPP_IMAGE_ATTACHMENT_SIZE =  5 * 1024 * 1024L // 5 MB
    const val WHATSAPP_DOCUMENT_ATTACHMENT_SIZE =  100 * 1024 * 1024L // 100 MB

    // For converting bytes to megabytes
    const val BYTES_TO_MEGABYTES_DIVIDER = 1024 * 1024f
}
