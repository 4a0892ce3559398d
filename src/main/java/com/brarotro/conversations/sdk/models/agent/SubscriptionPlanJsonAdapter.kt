/*
 * Converts SubscriptionPlan to and from JSON objects. fromJson matches each name against a fixed
 * option list and hands the value to a per-type adapter fetched from Moshi once, at construction.
 * It also clears one bit of a mask for each property seen. If all eight appear it calls the
 * constructor directly; otherwise it uses, by reflection, the constructor Kotlin adds for default
 * arguments and caches it in constructorRef.
 */
package com.brarotro.conversations.sdk.models.agent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class SubscriptionPlanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionPlan>() {
    /**
     * selectName returns indices into this list, so the when branches in fromJson depend on this
     * exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("usedLicencesAccountCount",
            "usedLicencesTotalCount", "subscriptionType", "subscribedLicencesCount",
            "subscriptionFlavor", "subscriptionState", "mainAccount", "trial")

    /**
     * This one Int adapter serves all three count properties, and the Boolean adapter below serves
     * both mainAccount and trial.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "usedLicencesAccountCount")

    private val nullableSubscriptionTypeAdapter: JsonAdapter<SubscriptionType?> =
            moshi.adapter(SubscriptionType::class.java, emptySet(), "subscriptionType")

    private val nullableSubscriptionFlavorAdapter: JsonAdapter<SubscriptionFlavor?> =
            moshi.adapter(SubscriptionFlavor::class.java, emptySet(), "subscriptionFlavor")

    private val nullableSubscriptionStateAdapter: JsonAdapter<SubscriptionState?> =
            moshi.adapter(SubscriptionState::class.java, emptySet(), "subscriptionState")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "mainAccount")

    @Volatile
    private var constructorRef: Constructor<SubscriptionPlan>? = null

    /**
     * Capacity 38 is the exact result length: 21 for the prefix, 16 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SubscriptionPlan").append(')') }

    override fun fromJson(reader: JsonReader): SubscriptionPlan {
        var usedLicencesAccountCount0: Int? = null
        var usedLicencesTotalCount1: Int? = null
        var subscriptionType2: SubscriptionType? = null
        var subscribedLicencesCount3: Int? = null
        var subscriptionFlavor4: SubscriptionFlavor? = null
        var subscriptionState5: SubscriptionState? = null
        var mainAccount6: Boolean? = null
        var trial7: Boolean? = null
        // Starts with every bit set, and property i clears bit 1 shl i. A property given as an
        // explicit JSON null still clears its bit, so it counts as supplied, not defaulted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    usedLicencesAccountCount0 = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    usedLicencesTotalCount1 = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    subscriptionType2 = nullableSubscriptionTypeAdapter.fromJson(reader)

                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    subscribedLicencesCount3 = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    subscriptionFlavor4 = nullableSubscriptionFlavorAdapter.fromJson(reader)

                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    subscriptionState5 = nullableSubscriptionStateAdapter.fromJson(reader)

                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    mainAccount6 = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    trial7 = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and (128.inv())
                }
            }
        }
        reader.endObject()
        // -1 with its low eight bits cleared is -256, meaning all eight properties appeared.
        // Example: if only trial is absent, bit 128 stays set, the mask is -128, and the
        // reflective branch runs.
        if (mask0 == -256) {
            return SubscriptionPlan(
                usedLicencesAccountCount = usedLicencesAccountCount0,
                usedLicencesTotalCount = usedLicencesTotalCount1,
                subscriptionType = subscriptionType2,
                subscribedLicencesCount = subscribedLicencesCount3,
                subscriptionFlavor = subscriptionFlavor4,
                subscriptionState = subscriptionState5,
                mainAccount = mainAccount6,
                trial = trial7
            )
        } else {
            // The parameter list must match the defaults constructor: the eight property types in
            // declaration order, then the int mask, then the marker type. Any mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor = constructorRef ?:
                    SubscriptionPlan::class.java.getDeclaredConstructor(
                            Int::class.javaObjectType, Int::class.javaObjectType,
                            SubscriptionType::class.java, Int::class.javaObjectType,
                            SubscriptionFlavor::class.java, SubscriptionState::class.java,
                            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Each set bit in mask0 tells the constructor to use that parameter's default, which
            // is null for every property here. The trailing marker argument is passed as null.
            return localConstructor.newInstance(usedLicencesAccountCount0,
                usedLicencesTotalCount1, subscriptionType2, subscribedLicencesCount3,
                subscriptionFlavor4, subscriptionState5, mainAccount6, trial7, mask0, null)
        }
    }

    /**
     * A null plan itself is refused rather than written, even though each of its properties may be
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: SubscriptionPlan?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight names are written in this fixed order, and null properties are handed to their
        // adapters. Whether they then appear as JSON null depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("usedLicencesAccountCount")
        nullableIntAdapter.toJson(writer, value_.usedLicencesAccountCount)

        writer.name("usedLicencesTotalCount")
        nullableIntAdapter.toJson(writer, value_.usedLicencesTotalCount)

        writer.name("subscriptionType")
        nullableSubscriptionTypeAdapter.toJson(writer, value_.subscriptionType)

        writer.name("subscribedLicencesCount")
        nullableIntAdapter.toJson(writer, value_.subscribedLicencesCount)

        writer.name("subscriptionFlavor")
        nullableSubscriptionFlavorAdapter.toJson(writer, value_.subscriptionFlavor)

        writer.name("subscriptionState")
        nullableSubscriptionStateAdapter.toJson(writer, value_.subscriptionState)

        writer.name("mainAccount")
        nullableBooleanAdapter.toJson(writer, value_.mainAccount)

        writer.name("trial")
        nullableBooleanAdapter.toJson(writer, value_.trial)

        writer.endObject()
    }
}
