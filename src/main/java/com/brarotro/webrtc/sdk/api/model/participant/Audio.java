/*
 * Mutable holder for a participant's muted, deaf and talking flags. The fields are boxed Booleans,
 * so null is accepted and the getters may return null.
 */
package com.brarotro.webrtc.sdk.api.model.participant;

public class Audio {

    private Boolean muted;
    private Boolean deaf;
    private Boolean talking;

    public Audio(Boolean muted, Boolean deaf, Boolean talking) {
        this.muted = muted;
        this.deaf = deaf;
        this.talking = talking;
    }

    /**
     * Unlike the three-argument form, this one cannot leave talking null, because talking always
     * starts false.
     */
    public Audio(Boolean muted, Boolean deaf) {
        this.muted = muted;
        this.deaf = deaf;
        this.talking = false;
    }

    public Boolean getDeaf() {
        return deaf;
    }

    public Boolean getMuted() {
        return muted;
    }

    public Boolean getTalking() {
        return talking;
    }

    public void setDeaf(Boolean deaf) {
        this.deaf = deaf;
    }

    public void setMuted(Boolean muted) {
        this.muted = muted;
    }

    public void setTalking(Boolean talking) {
        this.talking = talking;
    }
}
