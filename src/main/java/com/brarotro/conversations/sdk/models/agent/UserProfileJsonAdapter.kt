/*
 * Converts a UserProfile to and from a JSON object with sixteen named keys, using Moshi. Reading
 * walks the object once. Each recognised key is routed, by its index in the options list, to the
 * delegate adapter for its value type, and that key's bit is cleared in a mask; unknown keys are
 * skipped. After the object closes, the mask decides the next step: call the primary constructor
 * directly, or call a cached reflective constructor that fills defaults for missing keys. Writing
 * emits all sixteen keys, in the same order, from the object's properties.
 */
package com.brarotro.conversations.sdk.models.agent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class UserProfileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserProfile>() {
    /**
     * The position of each name here is the index selectName returns, and that index is both the
     * when-branch and the bit cleared in mask0. Inserting or reordering a name means renumbering
     * those branches and their masks to match.
     */
    private val options = JsonReader.Options.of(
        "email",
        "phone",
        "firstName",
        "lastName",
        "languageId",
        "portalUILanguageId",
        "timeZoneId",
        "username",
        "emailVerified",
        "emailCanBeChanged",
        "phoneCanBeChanged",
        "phoneVerified",
        "lastActivity",
        "lastPasswordChange",
        "selfServeAccount",
        "domain",
    )

    /**
     * One delegate per value type, shared by every property of that type. For example, all six
     * String properties read and write through this single instance.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "email"
    )

    /**
     * The boxed Long class is requested so the delegate's type matches the nullable Long
     * properties.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(
        Long::class.javaObjectType, emptySet(), "languageId"
    )

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "emailVerified"
    )

    private val nullableOffsetDateTimeAdapter = moshi.adapter<OffsetDateTime?>(
        OffsetDateTime::class.java, emptySet(), "lastActivity"
    )

    @Volatile
    private var constructorRef: Constructor<UserProfile>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"UserProfile"})"
    }

    /**
     * Expects the reader at the start of a JSON object and consumes it entirely. Exceptions from
     * the reader or a delegate on malformed input propagate to the caller.
     */
    override fun fromJson(reader: JsonReader): UserProfile {
        var email: String? = null
        var phone: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var languageId: Long? = null
        var portalUILanguageId: Long? = null
        var timeZoneId: Long? = null
        var username: String? = null
        var emailVerified: Boolean? = null
        var emailCanBeChanged: Boolean? = null
        var phoneCanBeChanged: Boolean? = null
        var phoneVerified: Boolean? = null
        var lastActivity: OffsetDateTime? = null
        var lastPasswordChange: OffsetDateTime? = null
        var selfServeAccount: Boolean? = null
        var domain: String? = null
        // Starts with all 32 bits set; key index i clears bit i, so a bit still set among the low
        // 16 marks a key that never appeared. Example: input with only "email" and "domain" clears
        // bits 0 and 15, leaving 0xffff7ffe.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The bit is cleared even when the JSON value is null, so an explicit null counts
                // as present and is passed through instead of a default. A repeated key overwrites
                // the earlier value.
                0 -> email = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0xfffffffe.toInt() }
                1 -> phone = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0xfffffffd.toInt() }
                2 -> firstName = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0xfffffffb.toInt() }
                3 -> lastName = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0xfffffff7.toInt() }
                4 -> languageId = nullableLongAdapter.fromJson(reader).also { mask0 = mask0 and 0xffffffef.toInt() }
                5 -> portalUILanguageId = nullableLongAdapter.fromJson(reader).also { mask0 = mask0 and 0xffffffdf.toInt() }
                6 -> timeZoneId = nullableLongAdapter.fromJson(reader).also { mask0 = mask0 and 0xffffffbf.toInt() }
                7 -> username = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0xffffff7f.toInt() }
                8 -> emailVerified = nullableBooleanAdapter.fromJson(reader).also { mask0 = mask0 and 0xfffffeff.toInt() }
                9 -> emailCanBeChanged = nullableBooleanAdapter.fromJson(reader).also { mask0 = mask0 and 0xfffffdff.toInt() }
                10 -> phoneCanBeChanged = nullableBooleanAdapter.fromJson(reader).also { mask0 = mask0 and 0xfffffbff.toInt() }
                11 -> phoneVerified = nullableBooleanAdapter.fromJson(reader).also { mask0 = mask0 and 0xfffff7ff.toInt() }
                12 -> lastActivity = nullableOffsetDateTimeAdapter.fromJson(reader).also { mask0 = mask0 and 0xffffefff.toInt() }
                13 -> lastPasswordChange = nullableOffsetDateTimeAdapter.fromJson(reader).also { mask0 = mask0 and 0xffffdfff.toInt() }
                14 -> selfServeAccount = nullableBooleanAdapter.fromJson(reader).also { mask0 = mask0 and 0xffffbfff.toInt() }
                15 -> domain = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0xffff7fff.toInt() }
                -1 -> {
                    // selectName returns -1 for names not in options. Skipping the name and then
                    // its whole value, nested objects or arrays included, keeps the reader aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality holds only when all 16 low bits were cleared, meaning every key appeared. Every
        // argument is then known, so the primary constructor is called without reflection. Bits 16
        // to 31 are never touched and stay set.
        if (mask0 == 0xffff0000.toInt()) {
            return UserProfile(
                email,
                phone,
                firstName,
                lastName,
                languageId,
                portalUILanguageId,
                timeZoneId,
                username,
                emailVerified,
                emailCanBeChanged,
                phoneCanBeChanged,
                phoneVerified,
                lastActivity,
                lastPasswordChange,
                selfServeAccount,
                domain,
            )
        } else {
            // Looks up the Kotlin default-argument constructor: the 16 property types followed by
            // an Int mask and a marker parameter. These types must match UserProfile's primary
            // constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = constructorRef ?: UserProfile::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                OffsetDateTime::class.java,
                OffsetDateTime::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Each set bit in mask0 tells this constructor to use the property's declared default
            // instead of the passed argument, so the nulls held for missing keys are ignored. The
            // trailing null fills the marker slot. With 0xffff7ffe, only email and domain take the
            // values read.
            return localConstructor.newInstance(
                email,
                phone,
                firstName,
                lastName,
                languageId,
                portalUILanguageId,
                timeZoneId,
                username,
                emailVerified,
                emailCanBeChanged,
                phoneCanBeChanged,
                phoneVerified,
                lastActivity,
                lastPasswordChange,
                selfServeAccount,
                domain,
                mask0,
                null,
            )
        }
    }

    /**
     * Only non-null values are accepted; callers that must write a null wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UserProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written unconditionally in options order. A null property is still handed to
        // its delegate, so whether it appears in the output depends on the writer's
        // null-serialization setting.
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("languageId")
        nullableLongAdapter.toJson(writer, value_.languageId)
        writer.name("portalUILanguageId")
        nullableLongAdapter.toJson(writer, value_.portalUILanguageId)
        writer.name("timeZoneId")
        nullableLongAdapter.toJson(writer, value_.timeZoneId)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("emailVerified")
        nullableBooleanAdapter.toJson(writer, value_.emailVerified)
        writer.name("emailCanBeChanged")
        nullableBooleanAdapter.toJson(writer, value_.emailCanBeChanged)
        writer.name("phoneCanBeChanged")
        nullableBooleanAdapter.toJson(writer, value_.phoneCanBeChanged)
        writer.name("phoneVerified")
        nullableBooleanAdapter.toJson(writer, value_.phoneVerified)
        writer.name("lastActivity")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.lastActivity)
        writer.name("lastPasswordChange")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.lastPasswordChange)
        writer.name("selfServeAccount")
        nullableBooleanAdapter.toJson(writer, value_.selfServeAccount)
        writer.name("domain")
        nullableStringAdapter.toJson(writer, value_.domain)
        writer.endObject()
    }
}
