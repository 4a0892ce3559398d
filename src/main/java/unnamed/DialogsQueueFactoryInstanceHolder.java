/*
 * Exposes one shared dialogs-queue factory instance through a static field so callers need not
 * construct their own.
 */
package unnamed;

import com.brarotro.conversations.app.usecase.DialogsQueueImpl_Factory;

public abstract class DialogsQueueFactoryInstanceHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final DialogsQueueImpl_Factory INSTANCE = new DialogsQueueImpl_Factory();
}
