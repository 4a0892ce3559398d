/*
 * Runnable that disconnects the client reached through zabq.zae on the owner's connection, with a
 * reason made from that client's class name followed by a signed-out message.
 */
package unnamed;

import com.google.android.gms.common.api.internal.g_2;
import com.google.android.gms.common.api.internal.zabq;

public final class SignOutDisconnectRunnable implements Runnable {
    public final g_2 owner;

    public SignOutDisconnectRunnable(g_2 owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        zabq connection = this.owner.a;
        zabq.zae(connection).disconnect(zabq.zae(connection).getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
