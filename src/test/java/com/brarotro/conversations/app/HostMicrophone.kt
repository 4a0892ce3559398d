/*
 * Shadows MediaRecorder so that stopping a recording leaves a file with audio bytes in it at the
 * output path the app set.
 */
package com.brarotro.conversations.app

import android.media.MediaRecorder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.File

/**
 * The device's microphone and audio encoder (registered for every test in robolectric.properties): where
 * Robolectric's MediaRecorder only records its settings, a device writes what it recorded into the output file.
 * Here the file gets [sound] when the recording stops.
 */
@Implements(MediaRecorder::class)
class HostMicrophone : ShadowMediaRecorder() {

    @Implementation
    override fun stop() {
        // The parent records the stop first. With no output path nothing is written; otherwise the
        // file is overwritten with sound.
        super.stop()
        outputPath?.let { File(it).writeBytes(sound) }
    }

    /**
     * sound is a var so a test can set other bytes before the app stops; the default is 16 bytes.
     */
    companion object {
        /** What the microphone hears: an ADTS frame header of AAC audio and its (silent) payload. */
        var sound: ByteArray = byteArrayOf(0xFF.toByte(), 0xF1.toByte(), 0x50, 0x80.toByte(), 0x02, 0x1F, 0xFC.toByte()) + ByteArray(9)
    }
}
