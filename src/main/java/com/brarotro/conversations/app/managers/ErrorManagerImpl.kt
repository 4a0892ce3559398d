/*
 * Turns any throwable into a CmError for the UI and reports it to analytics. handle logs the
 * throwable, then parseThrowable sorts it by type into handleSdkException, handleAppException or a
 * generic fallback. Each branch builds an ErrorResult that pairs an English message from
 * enContext, used for analytics, with a CmError whose text comes from the device-locale context,
 * plus an origin tag. Analytics events are sent only when trackException agrees, and only the
 * CmError goes back to the caller.
 */
package com.brarotro.conversations.app.managers

import android.content.Context
import android.content.res.Configuration
import com.brarotro.conversations.app.exceptions.CMAppException
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager.EventBuilder.ErrorOccurred
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager.EventBuilder.TotpMobileAuthEnrollment
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.getErrorMessageByPermission
import com.brarotro.conversations.sdk.exceptions.AgentNotExistsException
import com.brarotro.conversations.sdk.exceptions.AttachmentLargeException
import com.brarotro.conversations.sdk.exceptions.Bad2FARequestException
import com.brarotro.conversations.sdk.exceptions.CMException
import com.brarotro.conversations.sdk.exceptions.FileFailedToReadException
import com.brarotro.conversations.sdk.exceptions.GraphqlException
import com.brarotro.conversations.sdk.exceptions.InternetNotReachableException
import com.brarotro.conversations.sdk.exceptions.InvalidCredentialsException
import com.brarotro.conversations.sdk.exceptions.MissingCredentialsException
import com.brarotro.conversations.sdk.exceptions.MissingMandatoryFormFieldException
import com.brarotro.conversations.sdk.exceptions.PermissionsNotGrantedException
import com.brarotro.conversations.sdk.exceptions.UnknownErrorException
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber
import unnamed.ErrorResult

/**
 * Every user-facing text is resolved twice: once through context for display and once through
 * enContext, so analytics always gets the same English wording whatever the device language.
 */
class ErrorManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val analyticsManager: AnalyticsManager
) : ErrorManager {
    /**
     * App-side validation errors supply their own text through getMessage, once per context, and
     * are always tagged APP_VALIDATION.
     */
    private fun handleAppException(throwable: CMAppException) =
        throwable.run {
            ErrorResult(
                message = getMessage(enContext),
                error = CmError(title = null, detail = getMessage(context), throwable = throwable),
                origin = AnalyticsManager.ErrorOrigin.APP_VALIDATION
            )
        }

    /**
     * Maps each SDK exception type to a fixed string resource, marked API origin; screen is only
     * passed on when an UnknownErrorException is unwrapped.
     */
    private fun handleSdkException(
        throwable: CMException,
        screen: AnalyticsManager.Screen
    ): ErrorResult {
        // Branch order matters only if these exception types inherit from one another; the first
        // matching is-check wins, and unlisted CMException subtypes fall through to else, which
        // uses their raw message.
        return when (throwable) {
            is InvalidCredentialsException, is MissingCredentialsException ->
                ErrorResult(
                    message = enContext.getString(R.string.wrong_username_or_password),
                    error = CmError(
                        title = null,
                        detail = context.getString(R.string.wrong_username_or_password),
                        throwable
                    ),
                    origin = AnalyticsManager.ErrorOrigin.API
                )
            is InternetNotReachableException ->
                ErrorResult(
                    message = enContext.getString(R.string.no_internet_connection),
                    error = CmError(
                        title = context.getString(R.string.no_internet_connection),
                        detail = context.getString(R.string.no_internet_connection),
                        throwable
                    ),
                    origin = AnalyticsManager.ErrorOrigin.API
                )
            is AttachmentLargeException ->
                ErrorResult(
                    message = enContext.getString(
                        R.string.file_size_is_larger_than_x_mb,
                        throwable.sizeLimitMegabytes
                    ),
                    error = CmError(
                        title = null,
                        detail = context.getString(
                            R.string.file_size_is_larger_than_x_mb,
                            throwable.sizeLimitMegabytes
                        ),
                        throwable
                    ),
                    origin = AnalyticsManager.ErrorOrigin.API
                )
            is PermissionsNotGrantedException -> {
                // Only the first denied permission picks the message; an empty permissions list
                // passes an empty name on instead of failing.
                val errorMessageResId = getErrorMessageByPermission(throwable.permissions.firstOrNull() ?: "")

                val enMessage = enContext.getString(errorMessageResId)

                ErrorResult(
                    message = enMessage,
                    error = CmError(
                        title = null,
                        detail = context.getString(errorMessageResId),
                        throwable = throwable
                    ),
                    origin = AnalyticsManager.ErrorOrigin.API
                )
            }
            is FileFailedToReadException ->
                ErrorResult(
                    message = enContext.getString(R.string.file_failed_to_open),
                    error = CmError(
                        title = null,
                        detail = context.getString(R.string.file_failed_to_open),
                        throwable
                    ),
                    origin = AnalyticsManager.ErrorOrigin.API
                )
            is UnknownErrorException -> {
                // A wrapped cause is classified on its own, so an UnknownErrorException wrapping
                // InternetNotReachableException yields the no-internet result, and the CmError
                // then carries the cause, not the wrapper.
                throwable.cause?.let { notNullCause ->
                    return parseThrowable(notNullCause, screen)
                }
                ErrorResult(
                    message = throwable.message,
                    error = CmError(
                        title = null,
                        detail = throwable.message,
                        throwable
                    ),
                    origin = AnalyticsManager.ErrorOrigin.API
                )
            }
            is MissingMandatoryFormFieldException ->
                ErrorResult(
                    message = enContext.getString(R.string.missing_form_mandatory_field),
                    error = CmError(
                        title = null,
                        detail = context.getString(R.string.missing_form_mandatory_field),
                        throwable
                    ),
                    origin = AnalyticsManager.ErrorOrigin.API
                )
            is AgentNotExistsException ->
                ErrorResult(
                    message = enContext.getString(R.string.agent_not_exists),
                    error = CmError(
                        title = null,
                        detail = context.getString(R.string.agent_not_exists),
                        throwable
                    ),
                    origin = AnalyticsManager.ErrorOrigin.API
                )
            is GraphqlException ->
                throwable.run {
                    // Server errors are joined with commas, so ["a", "b"] becomes "a,b"; a null
                    // list falls back to the cause's message and then to the support string, but
                    // an empty list gives an empty string, which skips that fallback.
                    val graphqlErrors = errors?.joinToString(",") ?: cause?.message
                    ErrorResult(
                        message =
                        graphqlErrors
                            ?: enContext.getString(R.string.something_went_wrong_please_contact_support),
                        error = CmError(
                            title = message,
                            detail =
                            graphqlErrors
                                ?: context.getString(R.string.something_went_wrong_please_contact_support),
                            throwable
                        ),
                        origin = AnalyticsManager.ErrorOrigin.API
                    )
                }
            is Bad2FARequestException -> ErrorResult(
                message = enContext.getString(R.string.totp_login_failure),
                error = CmError(
                    title = null,
                    detail = context.getString(R.string.totp_login_failure),
                    throwable
                ),
                origin = AnalyticsManager.ErrorOrigin.API
            )
            else ->
                ErrorResult(
                    message = throwable.message,
                    error = CmError(
                        title = null,
                        detail = throwable.message,
                        throwable
                    ),
                    origin = AnalyticsManager.ErrorOrigin.API
                )
        }
    }

    /**
     * Entry point for classification, also reached recursively from the UnknownErrorException
     * branch; non-SDK, non-app throwables are tagged APP_OTHER.
     */
    private fun parseThrowable(throwable: Throwable, screen: AnalyticsManager.Screen): ErrorResult {
        return when (throwable) {
            is CMException -> handleSdkException(throwable, screen)
            is CMAppException -> handleAppException(throwable)
            else -> {
                // The text gets a leading space so it can be appended to the generic string,
                // giving generic text plus " disk full"; a null or blank message becomes "",
                // leaving the generic text alone.
                var message = throwable.message?.let {
                    if (it.isNotBlank()) {
                        " $it"
                    } else {
                        ""
                    }
                }.orEmpty()
                // The analytics message is the trimmed raw text only, while the shown detail also
                // carries the localized generic prefix.
                ErrorResult(
                    message = message.trim(),
                    error = CmError(
                        title = null,
                        detail = context.getString(R.string.something_went_wrong).plus(message),
                        throwable
                    ),
                    origin = AnalyticsManager.ErrorOrigin.APP_OTHER
                )
            }
        }
    }

    /**
     * Logs every throwable to Timber before classification, so errors that analytics filters out
     * still reach the log.
     */
    override fun handle(throwable: Throwable, screen: AnalyticsManager.Screen): CmError {
        Timber.e(throwable)

        val errorResult = parseThrowable(throwable, screen)

        // trackException decides whether this throwable is reported at all; when it returns false,
        // no event is sent, not even the enrolment one.
        if (analyticsManager.trackException(throwable)) {
            // On the enrolment screen an extra failure event records the class simple name, such
            // as "Bad2FARequestException"; after unwrapping it names the cause's class.
            if (screen == AnalyticsManager.Screen.ENROLMENT_SCREEN) {
                analyticsManager.trackEvent(
                    TotpMobileAuthEnrollment(
                        AnalyticsManager.Values.FAILED(errorResult.error.throwable::class.java.simpleName)
                    )
                )
            }

            // The event carries the full stack trace of the classified throwable and the English
            // message, with null turned into an empty string.
            analyticsManager.trackEvent(
                ErrorOccurred(
                    screen,
                    errorResult.origin,
                    errorResult.error.throwable.stackTraceToString(),
                    errorResult.message.orEmpty()
                )
            )
        }
        // Message and origin serve analytics only; callers receive just the CmError.
        return errorResult.error
    }

    // English-locale context, so analytics messages do not depend on the device language
    private val enContext by lazy {
        // Copies the configuration so changing the locale leaves the app context's own resources
        // untouched.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.ENGLISH)
        // Built once on first use, after which its resources resolve English strings while context
        // keeps the device locale.
        context.createConfigurationContext(configuration)
    }
}
