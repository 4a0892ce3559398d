/*
 * Forwards each prepare request, with its media id, search query or uri and extras, to platform
 * media transport controls.
 */
package unnamed;

import android.media.session.MediaController;
import android.net.Uri;
import android.os.Bundle;

public class TransportControlsWrapper extends TransportControlsBase {

   /**
    * Each override passes its arguments unchanged to the controls field.
    */
   @Override
   public final void prepare() {
      this.controls.prepare();
   }

   @Override
   public final void prepareFromMediaId(String mediaId, Bundle extras) {
      this.controls.prepareFromMediaId(mediaId, extras);
   }

   @Override
   public final void prepareFromSearch(String query, Bundle extras) {
      this.controls.prepareFromSearch(query, extras);
   }

   @Override
   public final void prepareFromUri(Uri uri, Bundle extras) {
      this.controls.prepareFromUri(uri, extras);
   }

   public TransportControlsWrapper(MediaController.TransportControls controls) {
      super(controls);
   }
}
