/*
 * Sends Android log output only when it passes a LogLevel threshold fixed at construction. Each
 * method checks isLoggable before calling String.format, so arguments are formatted only for
 * messages that will actually be written.
 */
package com.brasario.px.mobile;

import android.util.Log;

import unnamed.ParcelUtils;

public final class Logger {
    public final String tag;
    public final LogLevel logLevel;

    public Logger(String tag, LogLevel logLevel) {
        this.tag = tag;
        this.logLevel = logLevel;
    }

    public static Logger with(LogLevel loggingEnabled) {
        return new Logger("BrasarioPX", loggingEnabled);
    }

    public final boolean isLoggable(LogLevel messageLogLevel) {
        // Compares positions in the enum order NONE, INFO, DEBUG, BASIC, VERBOSE. A DEBUG logger
        // (2) passes INFO (1) and DEBUG but not VERBOSE (4), and NONE (0) passes no level these
        // methods ask for.
        return logLevel.ordinal() >= messageLogLevel.ordinal();
    }

    public void debug(String msg, Object... args) {
        if (isLoggable(LogLevel.DEBUG)) {
            Log.d(tag, String.format(msg, args));
        }
    }

    public void error(Throwable error, String msg, Object... args) {
        if (isLoggable(LogLevel.INFO)) {
            Log.e(tag, String.format(msg, args), error);
        }
    }

    public void info(String msg, Object... args) {
        if (isLoggable(LogLevel.INFO)) {
            Log.i(tag, String.format(msg, args));
        }
    }

    public Logger subLog(String tagSuffix) {
        return new Logger(ParcelUtils.concat("BrasarioPX-", tagSuffix), logLevel);
    }

    public void verbose(String msg, Object... args) {
        if (isLoggable(LogLevel.VERBOSE)) {
            Log.v(tag, String.format(msg, args));
        }
    }
}
