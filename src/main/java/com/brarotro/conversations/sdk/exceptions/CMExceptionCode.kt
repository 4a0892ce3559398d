/*
 * Fixed table pairing each SDK error with a string code and a default message, which exception
 * classes read when they are built, as NoTokenException and LocationException do.
 */
package com.brarotro.conversations.sdk.exceptions

/**
 * Codes are strings, not numbers, and every entry's code is distinct; all but the last are
 * negative five-digit values.
 */
enum class CMExceptionCode constructor(val code: String, val message: String) {
    UNKNOWN_EXCEPTION(code = "-10000", message = "Unknown problem"),
    /**
     * NoTokenException takes both its code and its message from this entry.
     */
    NO_TOKEN_EXCEPTION(code = "-10002", message = "Missing token"),
    INVALID_CREDENTIALS_EXCEPTION(code = "-10004", message = "Invalid credentials"),
    INTERNET_NOT_REACHABLE_EXCEPTION(code = "-10006", message = "Missing internet connection"),
    INVALID_TOKEN_EXCEPTION(code = "-10008", message = "Token is invalid or expired"),
    REQUEST_MANUALLY_CANCELED_EXCEPTION(code = "-10009", message = "Request was manually cancelled"),
    GRAPHQL_EXCEPTION(code = "-10010", message = "GraphQL operation failed"),
    PERMISSION_NOT_GRANTED_EXCEPTION(code = "-10011", message = "Permission not granted"),
    FILE_FAILED_TO_READ_EXCEPTION(code = "-10012", message = "File failed to read"),
    FEATURE_NOT_IMPLEMENTED_EXCEPTION(code = "-10013", message = "Feature not implemented yet."),
    /**
     * Only the message text names a size limit; nothing in this enum checks a size.
     */
    FILE_TOO_LARGE_EXCEPTION(code = "-10014", message = "Max file size is 10MB"),
    AUDIO_RECORDING_FAILED_EXCEPTION(code = "-10015", message = "Failed to record audio"),
    NO_TEMPLATES_EXCEPTION(code = "-10016", message = "No templates for this channel."),
    /**
     * LocationException always uses this code, and uses this message only when the underlying
     * failure gave no text.
     */
    NO_LOCATION_EXCEPTION(code = "-10017", message = "Location not detected, please turn on GPS."),
    MISSING_CREDENTIALS_EXCEPTION(
        code = "-10018",
        message = "Missing credentials, please initialize userName and password in AuthManager."
    ),
    MISSING_TOKEN_EXCEPTION(code = "-10019", message = "Token is missing"),
    AGENT_DOESNT_EXIST(code = "-10020", message = "Agent does not exist"),
    MISSING_MANDATORY_FORM_FIELD_EXCEPTION(code = "-10021", message = "A mandatory form field is missing"),
    PARALLEL_SUBSCRIPTIONS_LIMIT_EXCEPTION(code = "-10022", message = "Too many active subscriptions"),
    BAD_TWO_FACTOR_AUTH_REQUEST_EXCEPTION(code = "-10023", message = "Bad two-factor authentication request"),
    MISSING_TWO_FACTOR_ENROLMENT_EXCEPTION(code = "-10024", message = "Two-factor authentication enrolment is missing"),
    UNKNOWN_TWO_FACTOR_AUTH_EXCEPTION(code = "-10025", message = "Unknown two-factor authentication problem"),
    TOTP_ENROLMENT_EXCEPTION(code = "-10026", message = "TOTP enrolment failed"),
    TOTP_INVALID_URI_EXCEPTION(code = "-10027", message = "TOTP URI is invalid"),
    TOTP_UNSAFE_URI_EXCEPTION(code = "-10028", message = "TOTP URI is unsafe"),

    /**
     * The only positive code, set apart by a blank line from the negative ones above.
     */
    PERSON_NOT_FOUND_EXCEPTION(code = "40401", message = "Person does not exist")
}
