/*
 * Holds a WhatsApp contact's organization as three optional strings and makes it Parcelable,
 * writing and reading the fields in the same order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

/**
 * Organization details of a WhatsApp contact.
 * @param company Company name.
 * @param department Name of the organization department.
 * @param title Name of the organization title.
 */
@JsonClass(generateAdapter = true)
public data class WhatsAppContactOrg constructor(
    val company: String? = null,
    val department: String? = null,
    val title: String? = null
) : SdkModel {

    override fun describeContents(): Int = 0

    /**
     * The write order company, department, title must match the reads in createFromParcel, because
     * a Parcel stores values by position and not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(company)
        parcel.writeString(department)
        parcel.writeString(title)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<WhatsAppContactOrg> = object : Parcelable.Creator<WhatsAppContactOrg> {

            override fun createFromParcel(parcel: Parcel): WhatsAppContactOrg {
                return WhatsAppContactOrg(company = parcel.readString(), department = parcel.readString(), title = parcel.readString())
            }

            override fun newArray(size: Int): Array<WhatsAppContactOrg?> = arrayOfNulls(size)
        }
    }
}
