/*
 * Runnable that later applies a stored integer to a target, with kind choosing how: kind 0
 * smooth-scrolls a MaterialCalendar's recycler view, kind 1 updates a NavigationBarItemView's
 * active indicator layout, and any other kind calls zabq.zak.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zabq;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.navigation.NavigationBarItemView;

public final class DelayedPositionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * The target has to match the kind, since run casts it without checking.
     */
    public DelayedPositionRunnable(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((MaterialCalendar) this.target).recyclerView.smoothScrollToPosition(this.position);
                return;
            case 1:
                ((NavigationBarItemView) this.target).updateActiveIndicatorLayoutParams(this.position);
                return;
            default:
                zabq.zak((zabq) this.target, this.position);
                return;
        }
    }
}
