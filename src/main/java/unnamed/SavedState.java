/*
 * Saves a string and an int alongside the parent view state. The parcel constructor reads them
 * back in the same order that writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableCreatorFactory(6);
    public String text;
    public int index;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The order must stay superstate, then text, then index, matching writeToParcel; any
        // mismatch restores the wrong values.
        text = parcel.readString();
        index = parcel.readInt();
    }

    public SavedState(Parcelable parcelable) {
        // text and index start as null and 0 until the owner sets them.
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(text);
        parcel.writeInt(index);
    }
}
