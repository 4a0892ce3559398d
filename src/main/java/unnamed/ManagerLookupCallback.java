/*
 * Defers a call to an EmailManagerImpl. When invoked with no arguments, it returns the result of
 * observeEmails for kind 0, or of observeDrafts for any other kind, passing the stored key and
 * size.
 */
package unnamed;

import com.brarotro.conversations.sdk.internal.managers.EmailManagerImpl;

import kotlin.jvm.functions.Function0;

public final class ManagerLookupCallback implements Function0 {
   public final EmailManagerImpl manager;
   public final String key;
   public final int size;
   public final int kind;

   public ManagerLookupCallback(EmailManagerImpl manager, String key, int size, int kind) {
      this.kind = kind;
      this.manager = manager;
      this.key = key;
      this.size = size;
   }

   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            EmailManagerImpl manager = this.manager;
            String key = this.key;
            int size = this.size;
            return EmailManagerImpl.observeEmails(manager, key, size);
         }
         // Every kind other than 0, negative values included, selects drafts.
         default: {
            EmailManagerImpl manager = this.manager;
            String key = this.key;
            int size = this.size;
            return EmailManagerImpl.observeDrafts(manager, key, size);
         }
      }
   }
}
