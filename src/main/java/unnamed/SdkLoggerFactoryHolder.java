package unnamed;

import com.brarotro.conversations.app.di.SdkModule_ProvideConversationLoggerFactory;

/**
 * Singleton instance of the hilt generated factory that provides the conversation logger.
 */
public abstract class SdkLoggerFactoryHolder {
  /**
   * Created once when this class is initialised and shared by every caller.
   */
  public static final SdkModule_ProvideConversationLoggerFactory conversationLoggerFactory = new SdkModule_ProvideConversationLoggerFactory();
}
