/*
 * Shares one SessionManagerImpl_Factory, created at class load, through the static INSTANCE field.
 */
package unnamed;

import com.brarotro.conversations.app.managers.SessionManagerImpl_Factory;

public abstract class SessionManagerHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final SessionManagerImpl_Factory INSTANCE = new SessionManagerImpl_Factory();
}
