/*
 * Copies a contact record (name, organization, lists of emails, URLs, addresses and phones, and a
 * birthday) into an Android Parcel and rebuilds it. writeToParcel writes the fields in one fixed
 * sequence, and CREATOR reads them back in exactly that sequence, so the two must change together.
 * Nested models are written inline by their own writeToParcel and read by their own CREATOR, with
 * no class name in the stream.
 */
package com.brarotro.conversations.sdk.models.messages

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import java.time.LocalDate

public data class WhatsAppContact(
    public val name: WhatsAppContactName? = null,
    public val org: WhatsAppContactOrg? = null,
    public val emails: List<WhatsAppContactEmail>? = null,
    public val urls: List<WhatsAppContactUrl>? = null,
    public val birthday: LocalDate? = null,
    public val addresses: List<WhatsAppContactAddress>? = null,
    public val phones: List<WhatsAppContactPhone>? = null,
) : SdkModel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (name == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Writing inline rather than through writeParcelable stores no type name, so
            // createFromParcel must call WhatsAppContactName.CREATOR directly, right after reading
            // the flag.
            name.writeToParcel(out, flags)
        }
        if (org == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            org.writeToParcel(out, flags)
        }
        if (emails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count follows the flag, so an empty list writes 1 then 0 while null writes only
            // 0, and readList can tell the two apart.
            out.writeInt(emails.size)
            for (email in emails) {
                email.writeToParcel(out, flags)
            }
        }
        if (urls == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(urls.size)
            for (url in urls) {
                url.writeToParcel(out, flags)
            }
        }
        // The birthday has no flag here because writeSerializable records its own null marker and
        // readSerializable returns null for it; the cast to LocalDate? depends on that.
        out.writeSerializable(birthday)
        if (addresses == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(addresses.size)
            for (address in addresses) {
                address.writeToParcel(out, flags)
            }
        }
        if (phones == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(phones.size)
            for (phone in phones) {
                phone.writeToParcel(out, flags)
            }
        }
    }

    public companion object CREATOR : Parcelable.Creator<WhatsAppContact> {

        override fun createFromParcel(parcel: Parcel): WhatsAppContact {
            // Kotlin evaluates named arguments in the order they are written, so the reads run
            // field by field in the same order writeToParcel wrote them; reordering these
            // arguments misreads every later field.
            return WhatsAppContact(
                name = if (parcel.readInt() == 0) null else WhatsAppContactName.CREATOR.createFromParcel(parcel),
                org = if (parcel.readInt() == 0) null else WhatsAppContactOrg.CREATOR.createFromParcel(parcel),
                emails = readList(parcel, WhatsAppContactEmail.CREATOR),
                urls = readList(parcel, WhatsAppContactUrl.CREATOR),
                birthday = parcel.readSerializable() as LocalDate?,
                addresses = readList(parcel, WhatsAppContactAddress.CREATOR),
                phones = readList(parcel, WhatsAppContactPhone.CREATOR),
            )
        }

        // Reads a presence flag, then the size and the elements of the list
        private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): List<T>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            // The size read from the parcel sets the initial capacity, and each creator call then
            // consumes one element's fields in turn.
            val list = ArrayList<T>(size)
            repeat(size) {
                list.add(creator.createFromParcel(parcel))
            }
            return list
        }

        override fun newArray(size: Int): Array<WhatsAppContact?> = arrayOfNulls(size)
    }
}
