/*
 * Adapts a TileProvider to the zzao base class: zzb forwards its x, y and zoom arguments unchanged
 * to getTile and returns that tile.
 */
package unnamed;

import com.google.android.gms.internal.maps.zzao;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

public final class TileProviderAdapter extends zzao {
    public final TileProvider tileProvider;

    public TileProviderAdapter(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
    }

    @Override
    public final Tile zzb(int x, int y, int z) {
        return this.tileProvider.getTile(x, y, z);
    }
}
