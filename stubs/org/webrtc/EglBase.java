// Stand-in for org.webrtc.EglBase (WebRTC's native engine is not available on a JVM): the shared
// rendering context that capturers and renderers are created with. There is no GL underneath.
package org.webrtc;

public interface EglBase {

    interface Context {
    }

    static EglBase create() {
        Context context = new Context() {
        };
        return () -> context;
    }

    Context getEglBaseContext();
}
