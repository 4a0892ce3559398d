/*
 * Completes a task once location settings have been checked.
 */
package unnamed;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationSettingsCallback extends zzaa {
   public final TaskCompletionSource source;

   public LocationSettingsCallback(TaskCompletionSource source) {
      this.source = source;
   }

   @Override
   public final void zzb(LocationSettingsResult result) {
      // The status decides whether the source gets a LocationSettingsResponse wrapping the result
      // or an API exception.
      TaskUtil.setResultOrApiException(result.getStatus(), new LocationSettingsResponse(result), this.source);
   }
}
