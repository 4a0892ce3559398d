/*
 * Gives Logger.log the java.util.logging Level for each SDK level, from SEVERE down to FINE.
 */
package com.brarotro.webrtc.sdk.logging;

import java.util.logging.Level;

/**
 * The SDK's log levels, as the gateway names them, each with the java.util.logging level it is
 * written at.
 */
public enum LogLevel {
    ERROR(Level.SEVERE),
    WARNING(Level.WARNING),
    INFO(Level.INFO),
    /**
     * FINE sits below INFO, so a logger set to INFO drops DEBUG messages.
     */
    DEBUG(Level.FINE);

    private final Level level;

    LogLevel(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }
}
