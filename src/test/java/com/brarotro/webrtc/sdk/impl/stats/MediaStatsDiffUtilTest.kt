/*
 * Tests MediaStatsDiffUtil.diff, which takes the previous report and the current one. With no
 * previous report, the current report comes back as the same object. Otherwise byte, packet and
 * loss counters become differences between the two reports, while round-trip time, jitter, ids,
 * codecs, timestamp and trackId keep the current values.
 */
package com.brarotro.webrtc.sdk.impl.stats

import com.brarotro.webrtc.sdk.impl.stats.audio.AudioLocalMediaStats
import com.brarotro.webrtc.sdk.impl.stats.audio.AudioRemoteMediaStats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class MediaStatsDiffUtilTest {

    /**
     * Every counter derives from bytes and packets, so two reports differ by known amounts:
     * bytesReceived is twice bytes, and timestamp and trackId echo bytes. withNewTrack adds a
     * remote track "late" that the older report lacks.
     */
    private fun report(bytes: Long, packets: Long, lost: Int, jitter: Int, rtt: Long, withNewTrack: Boolean = false): ExtractedStats {
        val call = CallStats(false).apply {
            bytesSent = bytes; bytesReceived = bytes * 2; currentRoundTripTime = rtt; timestamp = bytes
        }
        val local = AudioLocalMediaStats("out").apply { bytesSent = bytes; packetsSent = packets; codec = "audio/opus" }
        val remote = AudioRemoteMediaStats("in").apply {
            bytesReceived = bytes * 2; packetsReceived = packets; packetsLost = lost; this.jitter = jitter; codec = "audio/opus"
        }
        val remotes = mutableMapOf<String, RemoteMediaStats>("in" to remote)
        if (withNewTrack) remotes["late"] = AudioRemoteMediaStats("late").apply { packetsReceived = 7 }
        return ExtractedStats(call, remotes, mutableMapOf<String, LocalMediaStats>("out" to local)).apply { trackId = "t$bytes" }
    }

    @Test
    fun firstReportIsTakenAsItIs() {
        val first = report(1000, 50, 1, 3, 40)
        // assertSame rather than assertEquals: the current report itself is returned, not a copy.
        assertSame(first, MediaStatsDiffUtil.diff(null, first, false))
    }

    @Test
    fun countersBecomeIntervalDifferencesAndOtherValuesStayCurrent() {
        // The worked numbers: bytes sent 3000 - 1000 = 2000, bytes received 6000 - 2000 = 4000,
        // packets 150 - 50 = 100 and lost 6 - 1 = 5. Round-trip time 80 and jitter 9 stay the
        // current values, not differences.
        val diff = MediaStatsDiffUtil.diff(report(1000, 50, 1, 3, 40), report(3000, 150, 6, 9, 80, withNewTrack = true), false)

        assertEquals(2000L, diff.callStats.bytesSent)
        assertEquals(4000L, diff.callStats.bytesReceived)
        assertEquals(80L, diff.callStats.currentRoundTripTime)
        assertEquals(3000L, diff.callStats.timestamp)
        assertEquals("t3000", diff.trackId)

        val local = diff.localAudio()
        assertEquals("out", local.id)
        assertEquals(2000L, local.bytesSent)
        assertEquals(100L, local.packetsSent)
        assertEquals("audio/opus", local.codec)

        val remote = diff.extractedRemoteStats["in"] as AudioRemoteMediaStats
        assertEquals(4000L, remote.bytesReceived)
        assertEquals(100L, remote.packetsReceived)
        assertEquals(5, remote.packetsLost)
        assertEquals(9, remote.jitter)
        assertEquals("remote", remote.category)

        // A track missing from the older report keeps its own count of 7, as if its previous count
        // were zero.
        assertEquals(7L, diff.extractedRemoteStats["late"]!!.packetsReceived)
    }
}
