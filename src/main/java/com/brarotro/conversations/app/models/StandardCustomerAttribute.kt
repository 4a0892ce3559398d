/*
 * Maps the customer attribute keys used by the backend to display names. Each constant holds its
 * backend key, an optional string resource and an optional fixed label. getLocalizedName picks a
 * label from these, and getByBackendName turns a backend key back into a constant.
 */
package com.brarotro.conversations.app.models

import android.content.Context
import androidx.annotation.StringRes
import com.brarotro.conversations.common.R

enum class StandardCustomerAttribute(
    val backendName: String,
    @StringRes val stringResId: Int?,
    val notTranslatableValue: String? = null,
) {
    ID(
        backendName = "id",
        stringResId = null,
        notTranslatableValue = "ID"
    ),
    ADDRESS(
        backendName = "address",
        stringResId = R.string.address
    ),
    CITY(
        backendName = "city",
        stringResId = R.string.city
    ),
    COUNTRY(
        backendName = "country",
        stringResId = R.string.country,
    ),
    EXTERNAL_PERSON_ID(
        backendName = "externalPersonId",
        stringResId = R.string.external_person_id,
    ),
    GENDER(
        backendName = "gender",
        stringResId = R.string.gender,
    ),
    EMAIL(
        backendName = "email",
        stringResId = R.string.email
    ),
    TYPE(
        backendName = "type",
        stringResId = R.string.type,
    ),
    BIRTH_DATE(
        backendName = "birthDate",
        stringResId = R.string.birth_date,
    ),
    FIRST_NAME(
        backendName = "firstName",
        stringResId = R.string.first_name
    ),
    MIDDLE_NAME(
        backendName = "middleName",
        stringResId = R.string.middle_name
    ),
    LAST_NAME(
        backendName = "lastName",
        stringResId = R.string.last_name
    ),
    NICKNAME(
        backendName = "nickName",
        stringResId = R.string.nick_name
    );

    /**
     * Falls back in order: the string resource, then notTranslatableValue, then backendName. ID
     * has no resource, so it yields "ID", while EMAIL yields the localized email string.
     */
    fun getLocalizedName(context: Context): String {
        return stringResId?.let {
            context.getString(it)
        } ?: notTranslatableValue ?: backendName
    }

    companion object {
        /**
         * Matches ignoring case, so "FIRSTNAME" gives FIRST_NAME. A null or unknown key gives
         * null, and the first match in declaration order wins.
         */
        fun getByBackendName(backendName: String?): StandardCustomerAttribute? {
            return backendName?.let {
                entries.find { value ->
                    value.backendName.equals(backendName, ignoreCase = true)
                }
            }
        }
    }
}
