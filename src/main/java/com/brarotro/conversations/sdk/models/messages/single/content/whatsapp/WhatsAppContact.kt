/*
 * Models a contact card with an optional name, organization and birthday, plus lists of emails,
 * URLs, addresses and phones, for Moshi parsing and Parcelable transfer. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: name, org, emails, urls,
 * birthday, addresses, phones. Each nullable object or list gets an int flag, 0 for null and 1 for
 * present. Each list then adds its size and its elements. The birthday string needs no flag,
 * because Parcel strings encode null themselves.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class WhatsAppContact(
        val name: WhatsAppContactName? = null,
        val org: WhatsAppContactOrg? = null,
        val emails: List<WhatsAppContactEmail>? = null,
        val urls: List<WhatsAppContactUrl>? = null,
        val birthday: String? = null,
        val addresses: List<WhatsAppContactAddress>? = null,
        val phones: List<WhatsAppContactPhone>? = null) : SdkModel {

    companion object CREATOR : Parcelable.Creator<WhatsAppContact> {
        override fun createFromParcel(parcel: Parcel): WhatsAppContact {
            // Arguments are evaluated left to right, so the reads follow the constructor's
            // parameter order, which must match the write order in writeToParcel.
            return WhatsAppContact(
                    if (parcel.readInt() == 0) null else parcelableCreator<WhatsAppContactName>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else WhatsAppContactOrg.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ArrayList<WhatsAppContactEmail>().apply {
                        // The size is read once when the range is built, and then one element is
                        // read per index. For example, flag 1 then size 2 yields two emails, while
                        // flag 1 then size 0 yields an empty list rather than null.
                        for (i in 0 until parcel.readInt()) {
                            this += parcelableCreator<WhatsAppContactEmail>().createFromParcel(parcel)
                        }
                    },
                    if (parcel.readInt() == 0) null else ArrayList<WhatsAppContactUrl>().apply {
                        for (i in 0 until parcel.readInt()) {
                            this += WhatsAppContactUrl.CREATOR.createFromParcel(parcel)
                        }
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ArrayList<WhatsAppContactAddress>().apply {
                        for (i in 0 until parcel.readInt()) {
                            this += WhatsAppContactAddress.CREATOR.createFromParcel(parcel)
                        }
                    },
                    if (parcel.readInt() == 0) null else ArrayList<WhatsAppContactPhone>().apply {
                        for (i in 0 until parcel.readInt()) {
                            this += WhatsAppContactPhone.CREATOR.createFromParcel(parcel)
                        }
                    })
        }

        override fun newArray(size: Int): Array<WhatsAppContact?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag tells createFromParcel whether a nested name follows; without it, a null could
        // not be told apart from data.
        if (name == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            name.writeToParcel(dest, flags)
        }
        if (org == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            org.writeToParcel(dest, flags)
        }

        if (emails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many to read back.
            dest.writeInt(emails.size)
            for (email in emails) {
                email.writeToParcel(dest, flags)
            }
        }

        if (urls == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(urls.size)
            for (url in urls) {
                url.writeToParcel(dest, flags)
            }
        }

        // writeString keeps null distinct, so no flag is written here.
        dest.writeString(birthday)

        if (addresses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(addresses.size)
            for (address in addresses) {
                address.writeToParcel(dest, flags)
            }
        }

        if (phones == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(phones.size)
            for (phone in phones) {
                phone.writeToParcel(dest, flags)
            }
        }
    }
}
