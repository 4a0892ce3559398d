/*
 * Checks NetworkQualityStatistics.forRTCStats, which turns round-trip time, jitter, received and
 * lost packets, and the codec into a MOS score and a NetworkQuality level. The cases pin the top
 * score, the codec-dependent cost of loss, the latency penalty and the floor of 1.0.
 */
package com.brarotro.webrtc.sdk.impl.stats

import com.brarotro.webrtc.sdk.api.model.network.NetworkQuality
import org.junit.Assert.assertEquals
import org.junit.Test

class NetworkQualityStatisticsTest {

    private fun quality(rtt: Long?, jitter: Int, received: Long, lost: Int, codec: String) =
        NetworkQualityStatistics.forRTCStats(rtt, jitter, received, lost, codec)

    @Test
    fun cleanAudioIsExcellentAndMissingRoundTripCountsAsZero() {
        val clean = quality(0L, 0, 1000, 0, "audio/opus")
        assertEquals(4.40, clean.mos(), 0.01)
        assertEquals(NetworkQuality.EXCELLENT, clean.networkQuality())
        assertEquals(clean.mos(), quality(null, 0, 1000, 0, "audio/opus").mos(), 0.0)
    }

    @Test
    fun packetLossWeighsDoubleForPcmCodecsThanForOpus() {
        // The same 5 lost beside 95 received takes opus from 4.40 to 4.04 (GOOD) but PCMU to 3.50
        // (POOR). G722 must score exactly like PCMU.
        val opus = quality(0L, 0, 95, 5, "audio/opus")
        val pcmu = quality(0L, 0, 95, 5, "audio/PCMU")
        assertEquals(4.04, opus.mos(), 0.01)
        assertEquals(NetworkQuality.GOOD, opus.networkQuality())
        assertEquals(3.50, pcmu.mos(), 0.01)
        assertEquals(NetworkQuality.POOR, pcmu.networkQuality())
        assertEquals(pcmu.mos(), quality(0L, 0, 95, 5, "audio/G722").mos(), 0.0)
    }

    @Test
    fun latencyAbove160msTakesTheSteeperPenalty() {
        // effective latency 500/2 + 20*2 + 10 = 300 ms -> R = 93.2 - (300 - 120) / 10
        val late = quality(500L, 20, 1000, 0, "audio/opus")
        // With the 300 ms effective latency, R works out to 93.2 - 18 = 75.2, which gives a MOS of
        // about 3.83, rated FAIR.
        assertEquals(3.83, late.mos(), 0.01)
        assertEquals(NetworkQuality.FAIR, late.networkQuality())
    }

    @Test
    fun heavyLossBottomsOutAtMosOneAndBad() {
        // Half of all packets lost under PCMA drives the score exactly to the 1.0 floor, checked
        // with zero tolerance.
        val lost = quality(0L, 0, 50, 50, "audio/PCMA")
        assertEquals(1.0, lost.mos(), 0.0)
        assertEquals(NetworkQuality.BAD, lost.networkQuality())
    }
}
