// Stand-in for org.webrtc.Logging (WebRTC's native engine is not available on a JVM):
// WebRTC's log calls, written to android.util.Log.
package org.webrtc;

import android.util.Log;

public class Logging {
    private Logging() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
