/*
 * Keeps one final zzo reference supplied at construction.
 */
package unnamed;

import com.google.android.gms.internal.common.zzo;

public final class CommonClientHolder {
    public final zzo client;

    public CommonClientHolder(zzo client) {
        this.client = client;
    }
}
