/*
 * Session subclass of gt0 that takes its remote user from the wrapped session's current controller
 * info; setRemoteUser ignores its argument.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.media.MediaSessionManager;
import androidx.versionedparcelable.VersionedParcelable;

public class RemoteUserSession extends gt0 {
    @Override
    public final void setRemoteUser(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
    }

    @Override
    public final MediaSessionManager.RemoteUserInfo getRemoteUser() {
        // Builds a new RemoteUserInfo on each call from the session's current controller.
        return new MediaSessionManager.RemoteUserInfo(this.session.getCurrentControllerInfo());
    }

    public RemoteUserSession(Context context, String str, VersionedParcelable versionedParcelable, Bundle bundle) {
        super(context, str, versionedParcelable, bundle);
    }

    public RemoteUserSession(Object obj) {
        super(obj);
    }
}
