/*
 * Keeps one ManagersModule_Companion_ProvidesFirebaseManagerFactory instance, created when the
 * class is initialized and shared through a static final field.
 */
package unnamed;

import com.brarotro.conversations.app.di.ManagersModule_Companion_ProvidesFirebaseManagerFactory;

public abstract class FirebaseManagerHolder {
   public static final ManagersModule_Companion_ProvidesFirebaseManagerFactory firebaseManagerFactory;

   static {
      firebaseManagerFactory = new ManagersModule_Companion_ProvidesFirebaseManagerFactory();
   }
}
