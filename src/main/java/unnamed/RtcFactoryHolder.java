/*
 * Holds one shared RTC factory instance, created when the class initializes.
 */
package unnamed;

import com.brarotro.conversations.app.di.SdkModule_ProvideBrarotroRtcFactory;

public abstract class RtcFactoryHolder {
    public static final SdkModule_ProvideBrarotroRtcFactory factory = new SdkModule_ProvideBrarotroRtcFactory();
}
