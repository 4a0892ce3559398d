/*
 * Handler bound to the given Looper that forwards every message it receives, together with the
 * held Rpc, to the static Rpc.zzc, so that handling runs on the looper's thread.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.internal.cloudmessaging.zzf;

public final class RpcMessageHandler extends zzf {
    public final Rpc rpc;

    public RpcMessageHandler(Rpc rpc, Looper looper) {
        super(looper);
        this.rpc = rpc;
    }

    @Override
    public final void handleMessage(Message message) {
        Rpc.zzc(this.rpc, message);
    }
}
