/*
 * Saved view state that adds one string to the parent state. Reading and writing must keep the
 * same order: parent data first, then the string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class TextSavedState extends AbsSavedState {
    public static final Parcelable.Creator<TextSavedState> CREATOR = new SavedStateCreator(5);
    public String text;

    public TextSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.text = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.text);
    }

    /**
     * Wraps the parent's super state; text stays null until it is set.
     */
    public TextSavedState(android.os.Parcelable parcelable) {
        super(parcelable);
    }
}
