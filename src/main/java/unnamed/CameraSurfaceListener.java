/*
 * Tracks the size of a TextureView surface for a camera preview. Both the available and
 * size-changed callbacks store the new size on the preview and ask it to start if it is ready.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.Size;

public final class CameraSurfaceListener implements TextureView.SurfaceTextureListener {
   public final CameraPreview preview;

   public CameraSurfaceListener(CameraPreview preview) {
      this.preview = preview;
   }

   @Override
   public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
      // Availability is treated as a size change, so the first size is recorded and the preview
      // can start without waiting for a resize.
      this.onSurfaceTextureSizeChanged(texture, width, height);
   }

   @Override
   public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
      // Returning false tells TextureView not to release the SurfaceTexture itself when it is
      // destroyed.
      return false;
   }

   @Override
   public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
      // The size must be stored before startPreviewIfReady runs, so that the start check sees the
      // current dimensions.
      this.preview.currentSurfaceSize = new Size(width, height);
      this.preview.startPreviewIfReady();
   }

   @Override
   public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
   }
}
