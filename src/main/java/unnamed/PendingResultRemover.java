/*
 * Status listener that removes a completed pending result from the collection held by the tracker.
 */
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.zaad;

public final class PendingResultRemover implements PendingResult.StatusListener {
    public final BasePendingResult pendingResult;
    public final zaad tracker;

    public PendingResultRemover(zaad tracker, BasePendingResult basePendingResult) {
        this.tracker = tracker;
        this.pendingResult = basePendingResult;
    }

    @Override
    public final void onComplete(Status status) {
        // The status is ignored, so every completion removes the entry whatever its outcome.
        zaad.zaa(this.tracker).remove(this.pendingResult);
    }
}
