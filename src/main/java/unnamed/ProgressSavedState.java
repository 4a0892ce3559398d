/*
 * View saved state that holds a float progress and an int state on top of the parent's saved
 * state. writeToParcel and the Parcel constructor use the same order (superclass state, then
 * progress, then state), and the two must stay matched. CREATOR rebuilds instances from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class ProgressSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ProgressSavedState> CREATOR = new StateCreator(11);
    public float progress;
    public int state;

    public ProgressSavedState(final Parcel parcel) {
        super(parcel.readParcelable(ProgressSavedState.class.getClassLoader()));
        this.progress = parcel.readFloat();
        this.state = parcel.readInt();
    }

    /**
     * Used when saving; progress and state start at 0 and must be set before the state is written.
     */
    public ProgressSavedState(final Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        parcel.writeFloat(this.progress);
        parcel.writeInt(this.state);
    }
}
