package com.brarotro.conversations.sdk.models.people

/**
 * Model class representing a user's gender identity.
 *
 * This enum class defines the various gender identity options that can be associated with a user in the system.
 * Each enum value corresponds to a specific gender identity, such as male, female or unknown.
 *
 */
enum class Gender {
    /** Represents a male gender identity. */
    MALE,

    /** Represents a female gender identity. */
    FEMALE,

    /** Represents an unknown or undisclosed gender identity. */
    UNKNOWN
}
