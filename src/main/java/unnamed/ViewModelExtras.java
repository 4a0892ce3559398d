/*
 * Ignores the owner and always returns the shared empty CreationExtras instance, so no
 * owner-specific values are ever included.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class ViewModelExtras {
   public static CreationExtras defaultCreationExtras(HasDefaultViewModelProviderFactory owner) {
      return CreationExtras.Empty.INSTANCE;
   }
}
