/*
 * Deferred connection step that holds a result plus its target and, when run, passes them to one
 * of two static zaaw handlers. Each constructor fixes kind and what payload and source hold, and
 * runTask casts them back accordingly.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.api.internal.zabf;
import com.google.android.gms.signin.internal.zak;

public final class ConnectionStatusTask extends ConnectionTask {
    public final int kind;
    public final Object payload;
    public final Object source;

    /**
     * Kind 1: payload is a zaaw and source a zak, and both go to zaaw.zar.
     */
    public ConnectionStatusTask(zaaw client, zaaw payload, zak source) {
        super(client);
        this.kind = 1;
        this.payload = payload;
        this.source = source;
    }

    @Override
    public final void runTask() {
        switch (this.kind) {
            case 0:
                zaaw.zas(((ConnectionCallbackHolder) this.source).connection, (ConnectionResult) this.payload);
                return;
            default:
                zaaw.zar((zaaw) this.payload, (zak) this.source);
                return;
        }
    }

    /**
     * Kind 0: source is the holder whose connection goes with the ConnectionResult payload to
     * zaaw.zas.
     */
    public ConnectionStatusTask(ConnectionCallbackHolder holder, zabf owner, ConnectionResult connectionResult) {
        super(owner);
        this.kind = 0;
        this.source = holder;
        this.payload = connectionResult;
    }
}
