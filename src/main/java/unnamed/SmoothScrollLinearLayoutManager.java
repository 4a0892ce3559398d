/*
 * A LinearLayoutManager whose final smoothScrollToPosition always uses a DpiScaledSmoothScroller,
 * built from the RecyclerView's context and aimed at the requested position; the state argument is
 * ignored.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
    public SmoothScrollLinearLayoutManager(Context context, int i, boolean z) {
        super(context, i, z);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        DpiScaledSmoothScroller dpiScaledSmoothScroller = new DpiScaledSmoothScroller(recyclerView.getContext());
        dpiScaledSmoothScroller.setTargetPosition(i);
        startSmoothScroll(dpiScaledSmoothScroller);
    }
}
