package com.brarotro.conversations.sdk.internal.providers;

import j$.time.ZoneId;

public final class ProviderTimeZoneConfig implements ProviderTimeZoneHolder {

    /**
     * Left null until it is assigned; readers must handle the unset case.
     */
    public ZoneId zoneId;

}
