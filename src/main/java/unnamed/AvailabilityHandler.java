/*
 * Checks whether Google Play services are available when it receives message code 1, and shows the
 * platform's error notification if the returned status is one the user can resolve. The handler
 * binds to the calling thread's looper, or to the main looper, and keeps the application context
 * rather than the context it was given.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.internal.base.zau;

public final class AvailabilityHandler extends zau {
   public final GoogleApiAvailability availability;
   public final Context context;

   public AvailabilityHandler(GoogleApiAvailability availability, Context context) {
      super(pickLooper());
      this.availability = availability;
      this.context = context.getApplicationContext();
   }

   private static Looper pickLooper() {
      Looper looper;
      // A thread without a looper, such as a plain worker thread, falls back to the main looper,
      // because a Handler cannot be built without one.
      if (Looper.myLooper() == null) {
         looper = Looper.getMainLooper();
      } else {
         looper = Looper.myLooper();
      }

      return looper;
   }

   public final void handleMessage(Message message) {
      int what = message.what;
      // Only code 1 runs the availability check; any other code is logged as a warning and
      // ignored.
      if (what != 1) {
         StringBuilder text = new StringBuilder("Don't know how to handle this message: ");
         text.append(what);
         Log.w("GoogleApiAvailability", text.toString());
      } else {
         GoogleApiAvailability availability = this.availability;
         Context context = this.context;
         int status = availability.isGooglePlayServicesAvailable(context);
         if (availability.isUserResolvableError(status)) {
            availability.showErrorNotification(context, status);
         }

      }
   }
}
