/*
 * Keeps one shared SDK module factory in a static field, so callers reuse that instance rather
 * than creating their own.
 */
package unnamed;

import com.brarotro.conversations.app.di.SdkModule_ProvideBrarotroRtcFactory;

public abstract class BrarotroRtcHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final SdkModule_ProvideBrarotroRtcFactory INSTANCE = new SdkModule_ProvideBrarotroRtcFactory();
}
