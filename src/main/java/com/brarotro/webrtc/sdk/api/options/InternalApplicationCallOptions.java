/*
 * Extends call options with a second map of internal custom data that is kept apart from the
 * user's customData. The constructor copies each setting from an existing ApplicationCallOptions
 * through its getters, so the source's customData map is shared rather than duplicated.
 */
package com.brarotro.webrtc.sdk.api.options;

import java.util.Map;

public class InternalApplicationCallOptions extends ApplicationCallOptions {

    private final Map<String, String> internalCustomData;

    public InternalApplicationCallOptions(ApplicationCallOptions applicationCallOptions,
                                          Map<String, String> internalCustomData) {
        super(applicationCallOptions.isAudio(),
                applicationCallOptions.isVideo(),
                applicationCallOptions.getAudioOptions(),
                applicationCallOptions.getVideoOptions(),
                applicationCallOptions.getCustomData(),
                applicationCallOptions.getEntityId(),
                applicationCallOptions.isDataChannel());
        this.internalCustomData = internalCustomData;
    }

    public Map<String, String> getInternalCustomData() {
        return internalCustomData;
    }
}
