/*
 * Lets subclasses build Google API method calls by passing the Api and client straight to the base
 * implementation.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;

public abstract class ApiMethodBase extends BaseImplementation.ApiMethodImpl {
   public ApiMethodBase(Api api, GoogleApiClient client) {
      super(api, client);
   }
}
