/*
 * Serves map tiles by forwarding each request to a delegate taken from the overlay options.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzap;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;

public final class RemoteTileProvider implements TileProvider {
   public final zzap delegate;

   public RemoteTileProvider(TileOverlayOptions options) {
      this.delegate = TileOverlayOptions.zza(options);
   }

   @Override
   public final Tile getTile(int x, int y, int z) {
      Tile tile;
      try {
         // The x, y and zoom values are passed through unchanged.
         tile = this.delegate.zzb(x, y, z);
      } catch (RemoteException exc) {
         // A RemoteException is not rethrown; the caller gets null instead of a tile.
         tile = null;
      }

      return tile;
   }
}
