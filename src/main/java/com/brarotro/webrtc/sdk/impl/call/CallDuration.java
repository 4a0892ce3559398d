/*
 * Records when a call starts, becomes established and ends, and reports its length in whole
 * seconds. The length is measured from establishment, not from start.
 */
package com.brarotro.webrtc.sdk.impl.call;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class CallDuration {
    private Date startTime;
    private Date establishTime;
    private Date endTime;

    public CallDuration() {
        // The start time is the moment the object is created.
        setStartTime(new Date());
    }

    private int getDurationInSeconds(Date endTime) {
        return (int) TimeUnit.MILLISECONDS.toSeconds(endTime.getTime() - establishTime.getTime());
    }

    private void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    private void setEstablishTime(Date establishTime) {
        this.establishTime = establishTime;
    }

    private void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns 0 until setCallEstablished runs, and measures up to the current time while no end is
     * recorded. Example: ending 65,900 ms after establishment gives 65, because toSeconds
     * truncates.
     */
    public int duration() {
        if (establishTime == null) {
            return 0;
        }
        if (endTime == null) {
            return getDurationInSeconds(new Date());
        }
        return getDurationInSeconds(endTime);
    }

    public Date getEndTime() {
        return endTime;
    }

    public Date getEstablishTime() {
        return establishTime;
    }

    public Date getJoinTime() {
        return getEstablishTime();
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setCallEnded() {
        setEndTime(new Date());
    }

    /**
     * Calling it again moves the establish time forward and so shortens the reported duration.
     */
    public void setCallEstablished() {
        setEstablishTime(new Date());
    }

    /**
     * Joining counts as the same moment as establishing, and getJoinTime reads that same field.
     */
    public void setCallJoined() {
        setCallEstablished();
    }
}
