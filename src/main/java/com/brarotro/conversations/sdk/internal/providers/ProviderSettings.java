package com.brarotro.conversations.sdk.internal.providers;

public final class ProviderSettings implements ProviderMarker {

    /**
     * Starts as an empty string rather than null, so readers need no null check before use.
     */
    public String path = "";
    public String host = "";

    /**
     * Forgets the app id and version set through setAppInfo.
     */
    public void clear() {
        path = "";
        host = "";
    }

}
