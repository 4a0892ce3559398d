/*
 * Caches one wrapper per name around the java.util.logging logger of that name. error, warn, info
 * and debug all go through log, which turns the LogLevel into a java.util.logging Level.
 * unsubscribe acts on every cached wrapper at once.
 */
package com.brarotro.webrtc.sdk.logging;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

/**
 * The SDK's logger: one per name, writing through java.util.logging at the SDK's log levels.
 */
public class Logger {
    private static final Map<String, Logger> LOGGERS = new ConcurrentHashMap<>();

    private final java.util.logging.Logger delegate;

    private Logger(String name) {
        this.delegate = java.util.logging.Logger.getLogger(name);
    }

    public static Logger getLogger(String name) {
        // computeIfAbsent gives concurrent callers asking for the same name the same instance.
        return LOGGERS.computeIfAbsent(name, Logger::new);
    }

    /**
     * Sets the lowest level this logger writes.
     */
    public void setLogLevel(Level level) {
        // Takes a java.util.logging Level, not a LogLevel; pass, for example,
        // LogLevel.INFO.getLevel().
        delegate.setLevel(level);
    }

    /**
     * Detaches every handler that was attached to the SDK's loggers (the subscribers of its log
     * output), e.g. when a call has ended.
     */
    public static void unsubscribe() {
        // Only loggers obtained through getLogger are visited, so handlers on parent or root
        // loggers stay attached.
        for (Logger logger : LOGGERS.values()) {
            for (java.util.logging.Handler handler : logger.delegate.getHandlers()) {
                // Each handler is flushed before removal so that any records it still buffers are
                // written.
                handler.flush();
                logger.delegate.removeHandler(handler);
            }
        }
    }

    public void log(LogLevel logLevel, String message) {
        delegate.log(logLevel.getLevel(), message);
    }

    public void error(String message) {
        log(LogLevel.ERROR, message);
    }

    public void warn(String message) {
        log(LogLevel.WARNING, message);
    }

    public void info(String message) {
        log(LogLevel.INFO, message);
    }

    public void debug(String message) {
        log(LogLevel.DEBUG, message);
    }
}
