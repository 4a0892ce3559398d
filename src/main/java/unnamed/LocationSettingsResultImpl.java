/*
 * Base for Google API calls whose result is a LocationSettingsResult. Subclasses supply the call,
 * and this class turns a failure Status into a LocationSettingsResult with a null second argument.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.LocationSettingsResult;

public abstract class LocationSettingsResultImpl extends BaseImplementation.ApiMethodImpl {
    public LocationSettingsResultImpl(Api api, GoogleApiClient googleApiClient) {
        super(api, googleApiClient);
    }

    @Override // com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl, com.google.android.gms.common.api.internal.BasePendingResult
    public final void setResult(Object obj) {
        // Casts the object to Result and passes it to the typed setResult overload; an object that
        // is not a Result throws ClassCastException.
        setResult((Result) obj);
    }

    @Override // com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl
    public final Result createFailedResult(Status status) {
        return new LocationSettingsResult(status, null);
    }
}
