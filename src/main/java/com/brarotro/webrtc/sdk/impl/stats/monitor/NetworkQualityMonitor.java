/*
 * Turns single MOS readings into a network-quality verdict smoothed over batches. observe()
 * collects valid readings until OBSERVE_INTERVAL of them are buffered. At that point the old
 * current value becomes previous, and a new current value is built from the batch's average MOS.
 * localNetworkChanged() compares the quality classes of those two values. Both values start at MOS
 * 5.0.
 */
package com.brarotro.webrtc.sdk.impl.stats.monitor;

import com.brarotro.webrtc.sdk.impl.stats.NetworkQualityStatistics;
import com.brarotro.webrtc.sdk.logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class NetworkQualityMonitor {

    private static final Logger LOGGER = Logger.getLogger(NetworkQualityMonitor.class.getName());

    private static final int OBSERVE_INTERVAL = 2;

    private NetworkQualityStatistics previousQuality;

    private NetworkQualityStatistics currentQuality;

    private List<NetworkQualityStatistics> qualityMeasurementsBuffer;

    public NetworkQualityMonitor() {
        previousQuality = NetworkQualityStatistics.forMos(5.0);
        currentQuality = NetworkQualityStatistics.forMos(5.0);
        qualityMeasurementsBuffer = new ArrayList<>();
    }

    private double getCurrentMos() {
        double sum = 0.0;
        for (NetworkQualityStatistics measurement : qualityMeasurementsBuffer) {
            sum += measurement.mos();
        }
        // Dividing by OBSERVE_INTERVAL instead of the list size is correct only because this is
        // called once the buffer is full. For example, readings 4.0 and 4.5 give 8.5 / 2 = 4.25,
        // which is then rounded to two decimals.
        double average = sum / OBSERVE_INTERVAL;
        return Math.round((average + Double.MIN_NORMAL) * 100.0) / 100.0;
    }

    private boolean isQualityMeasurementsBufferFull() {
        return qualityMeasurementsBuffer.size() == OBSERVE_INTERVAL;
    }

    private boolean observationInProgress() {
        return qualityMeasurementsBuffer.size() < OBSERVE_INTERVAL;
    }

    public NetworkQualityStatistics current() {
        return currentQuality;
    }

    public boolean localNetworkChanged() {
        // It can report true only between the moment a batch completes and the next observe(),
        // because that call starts a new batch and this goes back to false until it fills.
        if (observationInProgress()) {
            return false;
        }
        return previousQuality.networkQuality() != currentQuality.networkQuality();
    }

    public void observe(NetworkQualityStatistics networkQualityStatistics) {
        Double mos = networkQualityStatistics.mos();
        // Readings outside (0, 5] are logged and dropped, so they neither count toward the batch
        // nor the average.
        if (mos <= 0 || mos > 5.0) {
            LOGGER.warn(String.format("Invalid MOS value %s for statistics %s", mos, networkQualityStatistics));
            return;
        }

        // The full list is replaced by a new one, so each batch starts empty; with an interval of
        // 2, the third valid reading starts the second batch.
        if (isQualityMeasurementsBufferFull()) {
            qualityMeasurementsBuffer = new ArrayList<>();
        }

        qualityMeasurementsBuffer.add(networkQualityStatistics);

        if (isQualityMeasurementsBufferFull()) {
            previousQuality = currentQuality;
            currentQuality = NetworkQualityStatistics.forMos(getCurrentMos());
        }
    }

}
