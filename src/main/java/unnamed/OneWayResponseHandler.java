/*
 * Completes a TransportRequest from a reply Bundle in one of two ways chosen by kind: kind 0 is
 * one-way and succeeds only on an "ack" flag, while any other kind finishes with the reply's
 * nested "data" bundle.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.zzs;

public final class OneWayResponseHandler extends TransportRequest {
    public final int kind;

    public OneWayResponseHandler(int id, int code, Bundle bundle, int kind) {
        super(id, code, bundle);
        this.kind = kind;
    }

    @Override
    public final void handleResult(Bundle bundle) {
        switch (this.kind) {
            case 0:
                // A missing or false ack fails the request with error code 4.
                if (bundle.getBoolean("ack", false)) {
                    finish(null);
                    return;
                } else {
                    fail(new zzs(4, "Invalid response to one way request", null));
                    return;
                }
            default:
                Bundle data = bundle.getBundle("data");
                if (data == null) {
                    // Substitutes the shared empty bundle, so finish gets a non-null result in
                    // this branch.
                    data = Bundle.EMPTY;
                }
                finish(data);
                return;
        }
    }

    @Override
    public final boolean isOneWay() {
        return this.kind == 0;
    }
}
