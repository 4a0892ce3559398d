/*
 * Drives the two-factor enrolment screen: processViewAction receives each screen action, updates
 * the shared view state and sends one-off events back to the screen. A token reaches
 * updateTotp.enrol by one of two paths. A typed token is cleaned and built into an otpauth URI
 * together with the username and device name, while a scanned QR code's text is passed unchanged.
 * The tokenEnrolled flag in state guards both paths, so once one enrolment succeeds, later tokens
 * are ignored. Scan failures show an error status that resets after a delay, and dismissing the
 * help dialog stores a preference that keeps it from opening again on start.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment

import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import com.brarotro.conversations.app.managers.LocaleManager
import com.brarotro.conversations.app.managers.OptionsManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.usecase.login.UpdateTotp
import com.brarotro.conversations.sdk.ui.compose.base.BaseComposeViewModel
import com.journeyapps.barcodescanner.BarcodeResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class EnrolmentViewModel @Inject constructor(
    private val updateTotp: UpdateTotp,
    private val analyticsManager: AnalyticsManager,
    localeManager: LocaleManager,
    private val optionsManager: OptionsManager,
) : BaseComposeViewModel<EnrolmentContract.State, EnrolmentContract.Event, EnrolmentContract.Action>(
    EnrolmentContract.State(
        documentationUrl = localeManager.totpDocumentationUrl
    )
) {

    companion object {
        /**
         * How long the ERROR scan status is shown before showScanError resets it to IDLE.
         */
        const val SCAN_STATUS_ERROR_DELAY = 2L * 1000 // 2 seconds.
        /**
         * Pause between marking a scanned token enrolled and sending TokenEnrolled.
         */
        const val SCAN_STATUS_SUCCESS_DELAY = 500L // 0.5 second.

        const val SCAN_RESULTS_THROTTLE = 2L * 1000 // 2 seconds.
    }

    /**
     * Builds a TOTP provisioning URI with a fixed issuer, six digits, SHA1 and a 30-second period;
     * the username, token and device name are inserted exactly as passed in.
     */
    private fun getTotpUri(
        username: String,
        deviceName: String,
        token: String,
    ): String {
        val encodedDeviceName = deviceName
        return "otpauth://totp/examplecorp:${username}?secret=${token}&digits=6&algorithm=SHA1&issuer=examplecorp&period=30&totpLabel=${encodedDeviceName}"
    }

    private fun processEnteredToken(
        username: String,
        deviceName: String,
        token: String,
    ) {
        // Analytics are tracked before the guard, so attempts made after enrolment are still
        // counted.
        analyticsManager.trackEvent(AnalyticsManager.EventBuilder.TotpMobileAuthEnrollmentAction("Token"))
        if (viewState.value.tokenEnrolled) {
            // Already enrolled token, so ignore any further attempts.
            return
        }
        // For example, device name "My Phone" becomes "My%20Phone", and token " ab cd " becomes
        // "ABCD".
        val formattedDeviceName = deviceName.replace(" ", "%20").trim()
        val formattedToken = token.replace("\\s".toRegex(), "").uppercase()
        // The check runs after cleaning, so a token made only of whitespace counts as blank.
        if (username.isBlank() || formattedDeviceName.isBlank() || formattedToken.isBlank()) {
            sendEvent { EnrolmentContract.Event.TokenNotRecognized }
            return
        }
        try {
            // Create url string out of deviceName and token and pass it to enrol function.
            val tokenString = getTotpUri(username, formattedDeviceName, formattedToken)
            // enrol may throw; state and event change only after it returns, so a failure leaves
            // tokenEnrolled false and the user can try again.
            updateTotp.enrol(username, tokenString)
            updateState { copy(tokenEnrolled = true) }
            sendEvent { EnrolmentContract.Event.TokenEnrolled(tokenString) }
        } catch (ex: Throwable) {
            Timber.e(ex, "Manual enrolment failed.")
            /**
            Failed to enrol token. Inform user that the entered token is invalid.
             */
            sendEvent { EnrolmentContract.Event.TokenNotRecognized }
        }
    }

    private fun processScannedToken(
        username: String,
        barcodeResult: BarcodeResult,
    ) {
        analyticsManager.trackEvent(AnalyticsManager.EventBuilder.TotpMobileAuthEnrollmentAction("QR code"))
        if (viewState.value.tokenEnrolled) {
            // Already enrolled token, so ignore any further attempts.
            return
        }
        val tokenString = barcodeResult.text
        // Barcodes that are not QR codes, or that carry empty text, are rejected without calling
        // enrol.
        if (barcodeResult.barcodeFormat != BarcodeFormat.QR_CODE || tokenString.isBlank()) {
            showScanError()
            return
        }
        try {
            // Pass the scanned data to enrol function.
            updateTotp.enrol(username, tokenString)
            // The flag is set before the delay, so scans that arrive while the success status is
            // shown return early at the guard.
            viewModelScope.launch {
                updateState { copy(tokenEnrolled = true) }
                delay(SCAN_STATUS_SUCCESS_DELAY)
                sendEvent { EnrolmentContract.Event.TokenEnrolled(tokenString) }
            }
        } catch (ex: Throwable) {
            Timber.e(ex, "Enrolment failed.")
            /**
             * Failed to enrol token. Inform user that the scanned token is not valid and enrolment
             * will be attempted again if another barcode is scanned.
             */
            showScanError()
        }
    }

    private fun showScanError() {
        viewModelScope.launch {
            // Show the error state, then reset it after a delay.
            sendEvent { EnrolmentContract.Event.ScanFailed }
            // The event is sent first, then the status shows ERROR until the delay ends.
            updateState { copy(scanStatus = EnrolmentContract.ScanStatus.ERROR) }
            delay(SCAN_STATUS_ERROR_DELAY)
            updateState { copy(scanStatus = EnrolmentContract.ScanStatus.IDLE) }
        }
    }

    /**
     * Shows or hides the help dialog through state; only a dismissal touches the stored option.
     */
    private fun showHelpDialog(shouldShow: Boolean) {
        updateState { copy(showHelpDialog = shouldShow) }
        if (!shouldShow) {
            // Once this is false, CheckInitialHelpDialog no longer opens the dialog; nothing here
            // sets it back to true.
            optionsManager.showTotpHelperDialog = false
        }
    }

    override fun processViewAction(action: EnrolmentContract.Action) {
        when (action) {
            EnrolmentContract.Action.CameraPermissionRequested -> {
                // Counts permission requests in state so the screen can react to repeated
                // requests.
                updateState { copy(cameraPermissionRequestsCount = cameraPermissionRequestsCount + 1) }
            }

            is EnrolmentContract.Action.TokenEntered -> {
                processEnteredToken(action.username, action.deviceName, action.token)
            }

            is EnrolmentContract.Action.TokenScanned -> {
                processScannedToken(action.username, action.barcodeResult)
            }

            EnrolmentContract.Action.CheckInitialHelpDialog -> {
                // Opens the dialog only if the stored option is still true.
                showHelpDialog(optionsManager.showTotpHelperDialog)
            }

            EnrolmentContract.Action.ShowHelpDialog -> {
                showHelpDialog(true)
            }

            EnrolmentContract.Action.DismissHelpDialog -> {
                showHelpDialog(false)
            }
        }
    }
}
