/*
 * Models one outbound message for one of nine channels as a sealed hierarchy. Each subclass
 * narrows the sender, destination and content to channel-specific types and passes a fixed channel
 * value to the base constructor. Each subclass flattens itself into an Android Parcel as sender,
 * then destination, then content, and its CREATOR reads the fields back in exactly that order, so
 * any change to one side must be mirrored on the other. Sender and destination are written inline
 * by their own writeToParcel, with no class name recorded here, while content goes through
 * writeParcelable, which records its class so it can be rebuilt polymorphically.
 */
package com.brarotro.conversations.sdk.models.messages.single

import android.os.Parcel
import android.os.Parcelable

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContent
import com.brarotro.conversations.sdk.models.messages.single.content.apple.AppleContent
import com.brarotro.conversations.sdk.models.messages.single.content.facebook.FacebookContent
import com.brarotro.conversations.sdk.models.messages.single.content.facebook.FacebookMessageTag
import com.brarotro.conversations.sdk.models.messages.single.content.google.GoogleContent
import com.brarotro.conversations.sdk.models.messages.single.content.line.LineContent
import com.brarotro.conversations.sdk.models.messages.single.content.livechat.LiveChatOutboundContent
import com.brarotro.conversations.sdk.models.messages.single.content.rcs.RcsContent
import com.brarotro.conversations.sdk.models.messages.single.content.sms.SmsContent
import com.brarotro.conversations.sdk.models.messages.single.content.telegram.TelegramContent
import com.brarotro.conversations.sdk.models.messages.single.content.viber.ViberContent
import com.brarotro.conversations.sdk.models.messages.single.content.whatsapp.WhatsAppContent
import com.brarotro.conversations.sdk.models.messages.single.destination.AppleUser
import com.brarotro.conversations.sdk.models.messages.single.destination.FacebookUser
import com.brarotro.conversations.sdk.models.messages.single.destination.GoogleConversation
import com.brarotro.conversations.sdk.models.messages.single.destination.LineUser
import com.brarotro.conversations.sdk.models.messages.single.destination.LiveChatRegistration
import com.brarotro.conversations.sdk.models.messages.single.destination.PhoneNumberDestination
import com.brarotro.conversations.sdk.models.messages.single.destination.SingleSendMessageDestination
import com.brarotro.conversations.sdk.models.messages.single.destination.TelegramChat
import com.brarotro.conversations.sdk.models.messages.single.sender.AppleAccount
import com.brarotro.conversations.sdk.models.messages.single.sender.FacebookPage
import com.brarotro.conversations.sdk.models.messages.single.sender.GoogleAgent
import com.brarotro.conversations.sdk.models.messages.single.sender.LineSender
import com.brarotro.conversations.sdk.models.messages.single.sender.LiveChatApplication
import com.brarotro.conversations.sdk.models.messages.single.sender.PhoneNumberSender
import com.brarotro.conversations.sdk.models.messages.single.sender.SingleSendMessageSender
import com.brarotro.conversations.sdk.models.messages.single.sender.TelegramSender
import kotlinx.parcelize.parcelableCreator

/**
 * The channel is fixed per subclass rather than stored in the parcel, so it comes back correctly
 * after unparcelling without being written. The override modifiers on describeContents and
 * writeToParcel in every subclass show that SdkModel, or a supertype of it, declares them.
 */
sealed class SingleSendMessageData(val channel: SingleSendMessageChannel) : SdkModel {
    /**
     * Each subclass narrows these three abstract properties to channel-specific subtypes. Callers
     * holding only the base type still get the general sender, destination and content interfaces.
     */
    abstract val from: SingleSendMessageSender
    abstract val to: SingleSendMessageDestination
    abstract val content: SingleSendMessageContent

    /**
     * SMS uses the phone-number sender and destination pair, which WhatsApp, Rcs and Viber also
     * use; among these four classes only the content type and the channel differ.
     */
    data class Sms(
        override val from: PhoneNumberSender,
        override val to: PhoneNumberDestination,
        override val content: SmsContent
    ) : SingleSendMessageData(SingleSendMessageChannel.SMS) {
        /**
         * The single-argument readParcelable(ClassLoader) overload is deprecated from API 33 in
         * favour of the typed overload, and this suppression hides that warning for the CREATOR
         * below.
         */
        @Suppress("DEPRECATION")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Sms> {
                // The fields are read in the same order that writeToParcel writes them.
                // parcelableCreator<T>() looks up T's creator, so the sender is read by its own
                // concrete creator just as the destination is read by its explicit CREATOR. The
                // content is never null when written, so the !! only throws on a parcel that this
                // class did not produce.
                override fun createFromParcel(parcel: Parcel) = Sms(
                    parcelableCreator<PhoneNumberSender>().createFromParcel(parcel),
                    PhoneNumberDestination.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(Sms::class.java.classLoader)!!
                )

                // Follows the Parcelable.Creator contract by returning an array of nulls of the
                // requested size, which the framework fills when it reads typed arrays.
                override fun newArray(size: Int) = arrayOfNulls<Sms>(size)
            }
        }

        /**
         * Returning 0 reports no special objects, such as file descriptors, for this object
         * itself. Flags from the nested content are not merged in here.
         */
        override fun describeContents() = 0

        /**
         * Sender and destination are written without a class tag, so the reader has to know their
         * concrete types; the content gets a class tag from writeParcelable because its subtype
         * can vary.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            from.writeToParcel(out, flags)
            to.writeToParcel(out, flags)
            out.writeParcelable(content, flags)
        }
    }

    /**
     * Telegram pairs a Telegram sender with a chat destination and follows the same three-field
     * parcel layout as Sms.
     */
    data class Telegram(
        override val from: TelegramSender,
        override val to: TelegramChat,
        override val content: TelegramContent
    ) : SingleSendMessageData(SingleSendMessageChannel.TELEGRAM) {
        @Suppress("DEPRECATION")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Telegram> {
                override fun createFromParcel(parcel: Parcel) = Telegram(
                    parcelableCreator<TelegramSender>().createFromParcel(parcel),
                    TelegramChat.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(Telegram::class.java.classLoader)!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Telegram>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            from.writeToParcel(out, flags)
            to.writeToParcel(out, flags)
            out.writeParcelable(content, flags)
        }
    }

    /**
     * WhatsApp has the same parcel layout and sender and destination types as Sms; it differs only
     * in its content type and channel.
     */
    data class WhatsApp(
        override val from: PhoneNumberSender,
        override val to: PhoneNumberDestination,
        override val content: WhatsAppContent
    ) : SingleSendMessageData(SingleSendMessageChannel.WHATSAPP) {
        @Suppress("DEPRECATION")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WhatsApp> {
                override fun createFromParcel(parcel: Parcel) = WhatsApp(
                    parcelableCreator<PhoneNumberSender>().createFromParcel(parcel),
                    PhoneNumberDestination.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(WhatsApp::class.java.classLoader)!!
                )

                override fun newArray(size: Int) = arrayOfNulls<WhatsApp>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            from.writeToParcel(out, flags)
            to.writeToParcel(out, flags)
            out.writeParcelable(content, flags)
        }
    }

    /**
     * In this class the sender is read with its explicit CREATOR and the destination through
     * parcelableCreator, the reverse of Sms. The byte order is still sender, destination, content.
     */
    data class AppleBusinessChat(
        override val from: AppleAccount,
        override val to: AppleUser,
        override val content: AppleContent
    ) : SingleSendMessageData(SingleSendMessageChannel.APPLE_BUSINESS_CHAT) {
        @Suppress("DEPRECATION")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AppleBusinessChat> {
                // The read order must match the write order below: account, then user, then
                // content.
                override fun createFromParcel(parcel: Parcel) = AppleBusinessChat(
                    AppleAccount.CREATOR.createFromParcel(parcel),
                    parcelableCreator<AppleUser>().createFromParcel(parcel),
                    parcel.readParcelable(AppleBusinessChat::class.java.classLoader)!!
                )

                override fun newArray(size: Int) = arrayOfNulls<AppleBusinessChat>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            from.writeToParcel(out, flags)
            to.writeToParcel(out, flags)
            out.writeParcelable(content, flags)
        }
    }

    /**
     * LINE follows the same pattern as AppleBusinessChat: an explicit CREATOR for the sender and
     * parcelableCreator for the user.
     */
    data class Line(
        override val from: LineSender,
        override val to: LineUser,
        override val content: LineContent
    ) : SingleSendMessageData(SingleSendMessageChannel.LINE_OFFICIAL_ACCOUNT) {
        @Suppress("DEPRECATION")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Line> {
                override fun createFromParcel(parcel: Parcel) = Line(
                    LineSender.CREATOR.createFromParcel(parcel),
                    parcelableCreator<LineUser>().createFromParcel(parcel),
                    parcel.readParcelable(Line::class.java.classLoader)!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Line>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            from.writeToParcel(out, flags)
            to.writeToParcel(out, flags)
            out.writeParcelable(content, flags)
        }
    }

    /**
     * Facebook is the only class with a fourth field: an optional message tag written after the
     * content. Its CREATOR and writeToParcel therefore handle one more item than the other
     * subclasses.
     */
    data class Facebook(
        override val from: FacebookPage,
        override val to: FacebookUser,
        override val content: FacebookContent,
        val tag: FacebookMessageTag?
    ) : SingleSendMessageData(SingleSendMessageChannel.FACEBOOK_MESSENGER) {
        @Suppress("DEPRECATION")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Facebook> {
                override fun createFromParcel(parcel: Parcel) = Facebook(
                    FacebookPage.CREATOR.createFromParcel(parcel),
                    parcelableCreator<FacebookUser>().createFromParcel(parcel),
                    parcel.readParcelable(Facebook::class.java.classLoader)!!,
                    parcel.readInt().let {
                        // A leading 0 means no tag was written, so the reader must stop here and
                        // not read a string. For a non-zero flag, the enum name follows.
                        if (it == 0) {
                            null
                        } else {
                            // valueOf throws IllegalArgumentException if the stored name matches
                            // no FacebookMessageTag constant. This can happen if a constant is
                            // renamed between writing and reading a persisted parcel.
                            FacebookMessageTag.valueOf(parcel.readString()!!)
                        }
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<Facebook>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            from.writeToParcel(out, flags)
            to.writeToParcel(out, flags)
            out.writeParcelable(content, flags)
            // The tag is encoded as a presence flag followed by the enum name. For example, a null
            // tag adds only the int 0, while a tag X adds the int 1 and then the string "X". The
            // reader above relies on exactly this layout.
            if (tag == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(tag.name)
            }
        }
    }

    /**
     * RCS reuses the phone-number sender and destination pair and has the same three-field layout
     * as Sms.
     */
    data class Rcs(
        override val from: PhoneNumberSender,
        override val to: PhoneNumberDestination,
        override val content: RcsContent
    ) : SingleSendMessageData(SingleSendMessageChannel.RCS) {
        @Suppress("DEPRECATION")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Rcs> {
                override fun createFromParcel(parcel: Parcel) = Rcs(
                    parcelableCreator<PhoneNumberSender>().createFromParcel(parcel),
                    PhoneNumberDestination.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(Rcs::class.java.classLoader)!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Rcs>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            from.writeToParcel(out, flags)
            to.writeToParcel(out, flags)
            out.writeParcelable(content, flags)
        }
    }

    /**
     * Viber has the same parcel layout and sender and destination types as Sms and Rcs; it differs
     * only in its content type and channel.
     */
    data class Viber(
        override val from: PhoneNumberSender,
        override val to: PhoneNumberDestination,
        override val content: ViberContent
    ) : SingleSendMessageData(SingleSendMessageChannel.VIBER) {
        @Suppress("DEPRECATION")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Viber> {
                override fun createFromParcel(parcel: Parcel) = Viber(
                    parcelableCreator<PhoneNumberSender>().createFromParcel(parcel),
                    PhoneNumberDestination.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(Viber::class.java.classLoader)!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Viber>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            from.writeToParcel(out, flags)
            to.writeToParcel(out, flags)
            out.writeParcelable(content, flags)
        }
    }

    /**
     * LiveChat reads both its sender and its destination through their explicit CREATOR fields,
     * and neither goes through parcelableCreator. The layout is still sender, destination,
     * content.
     */
    data class LiveChat(
        override val from: LiveChatApplication,
        override val to: LiveChatRegistration,
        override val content: LiveChatOutboundContent
    ) : SingleSendMessageData(SingleSendMessageChannel.LIVE_CHAT) {
        @Suppress("DEPRECATION")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LiveChat> {
                // The application is read first, the registration second and the content last,
                // matching writeToParcel below.
                override fun createFromParcel(parcel: Parcel) = LiveChat(
                    LiveChatApplication.CREATOR.createFromParcel(parcel),
                    LiveChatRegistration.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(LiveChat::class.java.classLoader)!!
                )

                override fun newArray(size: Int) = arrayOfNulls<LiveChat>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            from.writeToParcel(out, flags)
            to.writeToParcel(out, flags)
            out.writeParcelable(content, flags)
        }
    }

    /**
     * Google Business Messages reads the agent with its explicit CREATOR and the conversation
     * through parcelableCreator. The parcel order is the same as in every other subclass.
     */
    data class GoogleBusinessMessages(
        override val from: GoogleAgent,
        override val to: GoogleConversation,
        override val content: GoogleContent
    ) : SingleSendMessageData(SingleSendMessageChannel.GOOGLE_BUSINESS_MESSAGES) {
        @Suppress("DEPRECATION")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GoogleBusinessMessages> {
                override fun createFromParcel(parcel: Parcel) = GoogleBusinessMessages(
                    GoogleAgent.CREATOR.createFromParcel(parcel),
                    parcelableCreator<GoogleConversation>().createFromParcel(parcel),
                    parcel.readParcelable(GoogleBusinessMessages::class.java.classLoader)!!
                )

                override fun newArray(size: Int) = arrayOfNulls<GoogleBusinessMessages>(size)
            }
        }

        override fun describeContents() = 0

        /**
         * The agent, conversation and content are written in this order because createFromParcel
         * above reads them back in the same sequence.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            from.writeToParcel(out, flags)
            to.writeToParcel(out, flags)
            out.writeParcelable(content, flags)
        }
    }
}
