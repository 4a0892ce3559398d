package com.brarotro.webrtc.sdk.api.options;

/**
 * A DeclineOptions is a configuration object for options that are defined when creating a decline.
 *  Use {@link DeclineOptions#builder()} to create an object.
 *
 */
public class DeclineOptions {

    /*
    * Flag that indicates if the call should be declined on all devices.
    * Default: false
    * */
    private final boolean declineOnAllDevices;

    /**
     * The constructor is private, so this builder is the only way to create options.
     */
    public static DeclineOptionsBuilder builder() {
        return new DeclineOptionsBuilder();
    }

    public boolean isDeclineOnAllDevices() {
        return declineOnAllDevices;
    }

    private DeclineOptions(boolean declineOnAllDevices) {
        this.declineOnAllDevices = declineOnAllDevices;
    }

    public static final class DeclineOptionsBuilder {

        /**
         * By default a decline applies only to this device.
         */
        private boolean declineOnAllDevices = false;

        private DeclineOptionsBuilder() {
        }

        public DeclineOptions build() {
            return new DeclineOptions(this.declineOnAllDevices);
        }

        public DeclineOptionsBuilder setDeclineOnAllDevices(boolean declineOnAllDevices) {
            this.declineOnAllDevices = declineOnAllDevices;
            return this;
        }
    }
}
