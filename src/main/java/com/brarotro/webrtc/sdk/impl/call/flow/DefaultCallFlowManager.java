/*
 * Holds a Wi-Fi lock for the length of a call: afterInit acquires it and afterFinished releases
 * it, and each checks isHeld first so repeated calls never acquire or release twice.
 */
package com.brarotro.webrtc.sdk.impl.call.flow;

import android.net.wifi.WifiManager;

/**
 * RTC call flow manager
 *
 */
public class DefaultCallFlowManager implements CallFlowManager {
    private final WifiManager.WifiLock wifiLock;

    public DefaultCallFlowManager(WifiManager.WifiLock wifiLock) {
        this.wifiLock = wifiLock;
    }

    @Override
    public void afterFinished() {
        if (wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    @Override
    public void afterInit() {
        // acquires wifi lock
        if (!wifiLock.isHeld()) {
            wifiLock.acquire();
        }
    }
}
