package com.brasario.px.mobile;

/** Sets the logging level for all calls made with the client. */
public enum LogLevel {
    /** Disable logging for all calls. */
    NONE,
    /** Logs info and error messages */
    INFO,
    /** Logs debug, info and error messages */
    DEBUG,
    /** Logs debug, info and error messages */
    @Deprecated BASIC,
    /** Logs all messages */
    VERBOSE;

    /**
     * True for every level except NONE.
     */
    public boolean log() {
        return this != NONE;
    }
}
