/*
 * Carries a view's superState and its CustomViewState through one Parcel. writeToParcel writes
 * superState and then state, and CREATOR reads them back in that order.
 */
package com.brarotro.conversations.sdk.views.mvvm

import android.os.Parcel
import android.os.Parcelable

internal class CustomViewStateWrapper(val superState: Parcelable?, val state: CustomViewState?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(superState, flags)
        out.writeParcelable(state, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomViewStateWrapper> {
            // Uses this class's loader for both reads; either value may come back null.
            override fun createFromParcel(parcel: Parcel): CustomViewStateWrapper =
                CustomViewStateWrapper(
                    parcel.readParcelable(CustomViewStateWrapper::class.java.classLoader),
                    parcel.readParcelable(CustomViewStateWrapper::class.java.classLoader))

            override fun newArray(size: Int): Array<CustomViewStateWrapper?> = arrayOfNulls(size)
        }
    }
}
