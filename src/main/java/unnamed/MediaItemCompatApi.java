/*
 * Static wrappers over MediaBrowser.MediaItem getters. @DoNotInline asks optimizers to keep each
 * platform call inside its own method instead of inlining it into callers.
 */
package unnamed;

import android.media.MediaDescription;
import android.media.browse.MediaBrowser;

import androidx.annotation.DoNotInline;

public abstract class MediaItemCompatApi {
   @DoNotInline
   public static MediaDescription getDescription(MediaBrowser.MediaItem item) {
      return item.getDescription();
   }

   @DoNotInline
   public static int getFlags(MediaBrowser.MediaItem item) {
      return item.getFlags();
   }
}
