package com.brarotro.conversations.app.db

import com.brarotro.conversations.sdk.models.people.Gender

/**
 * Room type converter for [Gender] enum fields.
 */
class GenderConverter : BaseConverter<Gender>() {

    /**
     * A stored name that is not a Gender constant throws IllegalArgumentException.
     */
    override fun objectFromString(value: String): Gender {
        return Gender.valueOf(value)
    }
}
