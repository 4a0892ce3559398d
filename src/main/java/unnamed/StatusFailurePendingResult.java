/*
 * Base for API calls whose result type is Status itself. A failure is reported by returning the
 * given Status unchanged rather than wrapping it.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class StatusFailurePendingResult extends ApiMethodBase {
    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }

    public StatusFailurePendingResult(Api api, GoogleApiClient googleApiClient) {
        super(api, googleApiClient);
    }
}
