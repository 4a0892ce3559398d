/*
 * Keeps one shared provider factory for the conversation logger in a static field, for all callers
 * to reuse.
 */
package unnamed;

import com.brarotro.conversations.app.di.SdkModule_ProvideConversationLoggerFactory;

public abstract class ConversationLoggerHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final SdkModule_ProvideConversationLoggerFactory INSTANCE = new SdkModule_ProvideConversationLoggerFactory();
}
