/*
 * Supplies an endpoint lookup as a Function0, evaluated only when invoke is called. Index 0
 * resolves the HTTP API endpoint and any other index resolves the portal endpoint, each from the
 * stored manager and Lazy.
 */
package unnamed;

import com.brarotro.conversations.sdk.internal.managers.ApiRequestManager;
import com.brarotro.conversations.sdk.internal.managers.EnvironmentInitializer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class EndpointLazyFactory implements Function0 {
    public final int index;
    public final ApiRequestManager manager;
    public final Lazy lazy;

    public EndpointLazyFactory(ApiRequestManager manager, Lazy manager2, int i) {
        this.index = i;
        this.manager = manager;
        this.lazy = manager2;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
        case 0:
            return EnvironmentInitializer.findHttpApiEndpointLazy(this.manager, this.lazy);
        default:
            return EnvironmentInitializer.findPortalEndpointLazy(this.manager, this.lazy);
        }
    }
}
