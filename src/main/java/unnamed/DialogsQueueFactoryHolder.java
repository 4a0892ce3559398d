/*
 * Holds one shared DialogsQueueImpl_Factory, created when this class is initialized and reused by
 * every reader of the field.
 */
package unnamed;

import com.brarotro.conversations.app.usecase.DialogsQueueImpl_Factory;

public abstract class DialogsQueueFactoryHolder {
    public static final DialogsQueueImpl_Factory factory = new DialogsQueueImpl_Factory();
}
