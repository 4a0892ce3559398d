/*
 * Pairs a ConnectionResult with an integer code.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public final class ResultWithCode {
   public final ConnectionResult connectionResult;
   public final int code;

   public ResultWithCode(ConnectionResult connectionResult, int code) {
      // A null result throws here, before any field is assigned.
      Preconditions.checkNotNull(connectionResult);
      this.connectionResult = connectionResult;
      this.code = code;
   }
}
