/*
 * A view saved-state that carries a SparseArray of child states next to the superclass state. It
 * is written to and read back from a Parcel in matching order.
 */
package com.brarotro.conversations.sdk.ui.views

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

@SuppressLint("ParcelClassLoader")
class SavedState : View.BaseSavedState {
    var childrenStates: SparseArray<Parcelable>? = null

    constructor(superState: Parcelable?) : super(superState)
    /**
     * super(source) reads the superclass state first. The array is read after it, mirroring
     * writeToParcel.
     */
    constructor(source: Parcel) : super(source) {
        childrenStates = source.readSparseArray<Parcelable>(SavedState::class.java.classLoader)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // Written after the superclass data, so the Parcel constructor must read in the same
        // order.
        out.writeSparseArray(childrenStates as SparseArray<*>)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedState?> = object : Parcelable.Creator<SavedState?> {
            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(source)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls<SavedState>(size)
            }
        }
    }
}
