/*
 * Reads the whole file into a byte array through an Okio buffered source, closing both when done.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import java.io.File

import okio.buffer
import okio.source

internal class ReadFileBytesAction(private val file: File) {
    suspend operator fun invoke() = file.source().use { source -> source.buffer().use { it.readByteArray() } }
}
