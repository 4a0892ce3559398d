/*
 * Holds a single zadc callback in a final field set once by the constructor.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zadc;

public final class ApiCallbackHolder {
   public final zadc callback;

   public ApiCallbackHolder(zadc callback) {
      this.callback = callback;
   }
}
