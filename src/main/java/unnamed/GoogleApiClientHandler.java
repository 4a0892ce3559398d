/*
 * Handler that runs on the given Looper and routes message ids 1 and 2 to static methods of zabe
 * for the stored client. Any other id is logged as a warning.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.internal.base.zau;

public final class GoogleApiClientHandler extends zau {
    public final zabe client;

    public GoogleApiClientHandler(zabe client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override // com.google.android.gms.internal.base.zau, android.os.Handler
    public final void handleMessage(Message msg) {
        int i = msg.what;
        zabe client = this.client;
        if (i == 1) {
            zabe.zaj(client);
            return;
        }
        if (i == 2) {
            zabe.zai(client);
            return;
        }
        // Ids other than 1 and 2 are not thrown as errors; they are logged under
        // GoogleApiClientImpl and dropped.
        int i2 = msg.what;
        StringBuilder sb = new StringBuilder();
        sb.append("Unknown message id: ");
        sb.append(i2);
        Log.w("GoogleApiClientImpl", sb.toString());
    }
}
