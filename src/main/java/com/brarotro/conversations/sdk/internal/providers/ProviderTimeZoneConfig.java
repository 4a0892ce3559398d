/*
 * Mutable holder: getTimeZone returns the zone last passed to setTimeZone, or null before any
 * call.
 */
package com.brarotro.conversations.sdk.internal.providers;

import java.time.ZoneId;

public final class ProviderTimeZoneConfig implements ProviderTimeZoneHolder {

    public ZoneId zoneId;

    @Override
    public ZoneId getTimeZone() {
        return zoneId;
    }

    @Override
    public void setTimeZone(ZoneId zoneId) {
        this.zoneId = zoneId;
    }
}
