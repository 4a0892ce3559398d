/*
 * BaseViewHolder subclass that adds nothing and passes the item view straight to the base
 * constructor.
 */
package unnamed;

import android.view.View;

public final class ViewItemHolder extends BaseViewHolder {
    public ViewItemHolder(View view) {
        super(view);
    }
}
