package unnamed;

import com.brarotro.conversations.app.ui.conversations.handling.setup.QueueViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Singleton instance of the Hilt generated object to provide a dependency injection key
 * for {@code QueueViewModel}.
 */
public abstract class QueueViewModelKeyHolder {
  /**
   * Created once when this class is initialised, then shared by every use.
   */
  public static final QueueViewModel_HiltModules_KeyModule_ProvideFactory queueViewModelFactory = new QueueViewModel_HiltModules_KeyModule_ProvideFactory();
}
