package com.brarotro.conversations.sdk.internal.providers;

import java.time.ZoneId;

/**
 * Holds the agent's time zone; null until it is known.
 */
public interface ProviderTimeZoneHolder {
    ZoneId getTimeZone();

    void setTimeZone(ZoneId zoneId);
}
