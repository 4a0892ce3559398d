/*
 * Drives the login screen. The username and password text flows decide whether the login button is
 * enabled. Button clicks and keyboard editor actions both lead to the same viewModel.login call.
 * The activity then reacts to the viewModel's errors flow, which shows an inline error, a message
 * or an enrolment dialog, and to its loginSuccessful flow, which opens MainActivity. Args from the
 * intent extras control the session-expired message, the prefilling of remembered credentials and
 * the initial state of the remember-me box, and the deep link is passed on to both login and
 * MainActivity. Security restrictions reported by the viewModel stop credentials from being
 * remembered and stop 2FA enrolment on a rooted device.
 */
package com.brarotro.conversations.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brarotro.conversations.app.databinding.ActivityLoginBinding
import com.brarotro.conversations.app.models.DeepLink
import com.brarotro.conversations.app.models.SecurityRestriction
import com.brarotro.conversations.app.ui.base.MessageFactory
import com.brarotro.conversations.app.ui.compose.screens.twofactor.TwoFactorActivity
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.exceptions.Bad2FARequestException
import com.brarotro.conversations.sdk.exceptions.InvalidCredentialsException
import com.brarotro.conversations.sdk.exceptions.Missing2FAEnrolmentException
import com.brarotro.conversations.sdk.ui.utils.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import java.util.Locale

/**
 * Login screen. Remembered credentials are prefilled when auto-login is possible.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Parsed in onCreate from the intent extras, or defaulted when there are none; the click
     * handler and every setup helper read it, so it has to be assigned before they run.
     */
    private lateinit var args: LoginActivityArgs
    private lateinit var binding: ActivityLoginBinding
    private val viewModel by viewModels<LoginActivityViewModel>()
    /**
     * Holds only the session-expired message, so that onDestroy can dismiss it.
     */
    private var tokenInvalidMessage: MessageFactory.MessageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        // This is parsed ahead of the flow setup and the helper calls at the end of onCreate,
        // because all of them read args.
        args = intent.extras?.let(LoginActivityArgs::fromBundle) ?: LoginActivityArgs()
        setContentView(binding.root)
        // Enables the button only when both fields are non-empty; for example, username "a" with
        // an empty password gives false.
        combine(
            binding.edtLoginUsername.textChanges(),
            binding.edtLoginPassword.textChanges()
        ) { username, password ->
            username.isNotEmpty() && password.isNotEmpty()
        }.onEach {
            binding.btnLoginCta.isEnabled = it
        }.launchWithLifecycle()
        // Both a throttled button click and an editor action from the password field start the
        // same login path.
        merge(
            binding.btnLoginCta.clicksThrottled(),
            binding.edtLoginPassword.editorActions(),
        ).dropWhile {
            // dropWhile discards events only until the first one that arrives with both fields
            // filled; after that, events pass without this check.
            binding.edtLoginUsername.text.isBlank() || binding.edtLoginPassword.text.isBlank()
        }.onEach {
            // The loading state set here is cleared by the errors handler, which calls setEnabled
            // again.
            binding.btnLoginCta.setLoading()
            currentFocus?.hideKeyboard()
            // Clears any earlier inline error so that a stale message does not stay visible during
            // the new attempt.
            binding.edtLoginPassword.error = null
            viewModel.login(
                userName = binding.edtLoginUsername.text,
                password = binding.edtLoginPassword.text,
                rememberUser = binding.rememberMeCheckBox.isChecked,
                deepLink = args.deepLink
            )
        }.launchWithLifecycle()
        viewModel.errors.onEach {
            // Invalid credentials show an inline error on the password field. A missing enrolment
            // opens the initial verify dialog, and a bad 2FA request opens the re-enrol dialog.
            // Any other error is shown as a generic message.
            when (it.throwable) {
                is InvalidCredentialsException -> {
                    binding.edtLoginPassword.error = it.detail
                }
                is Missing2FAEnrolmentException -> {
                    triggerForceEnrolment(true)
                }
                is Bad2FARequestException -> {
                    triggerForceEnrolment(false)
                }
                else -> {
                    showMessage(it.detail)
                }
            }
            // after any error the login button is reset so the user can retry
            binding.btnLoginCta.setEnabled()
        }.launchWithLifecycle()
        viewModel.loginSuccessful.onEach {
            startMainActivity()
        }.launchWithLifecycle()

        // let the user know why he has been logged out
        if (args.isTokenExpiredLogout && savedInstanceState == null) {
            tokenInvalidMessage = showMessage(
                msg = getString(R.string.session_expired_please_log_in),
                duration = -2
            )
        }
        fillUpRememberedCredentials()
        setUpLinks()
        setUpCheckBox()
    }

    override fun onDestroy() {
        // Dismissed here so that the message does not outlive the activity that showed it.
        tokenInvalidMessage?.dismiss()
        tokenInvalidMessage = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.btnLoginCta.isEnabled = with(binding) {
            edtLoginUsername.childCount != 0 && edtLoginPassword.childCount != 0
        }
    }

    private fun fillUpRememberedCredentials() {
        val credentials = viewModel.getCredentials()
        // Prefilling happens only when auto-login is possible and the user did not log out on
        // purpose. If security restrictions exist, the stored credentials are cleared instead of
        // being filled in.
        if (credentials.isAutologinPossible() && !args.isUserTriggeredLogout) {
            when {
                viewModel.getSecurityRestrictions().isNotEmpty() -> {
                    viewModel.clearRememberedCredentials()
                }
                else -> {
                    // The password visibility toggle is turned off while the remembered password
                    // is in the field.
                    binding.edtLoginPassword.setPasswordToggleEnabled(false) // workaround
                    binding.edtLoginUsername.text = credentials.username.orEmpty()
                    binding.edtLoginPassword.text = credentials.password.orEmpty()
                    // no validation is involved in this case
                    // need to manually enable cta button
                    binding.btnLoginCta.setEnabled()
                    // The toggle comes back the first time the password field becomes empty, and
                    // take(1) ends the collection after that.
                    binding.edtLoginPassword.textChanges()
                        .filter { it.isEmpty() }
                        .take(1) // workaround
                        .onEach { binding.edtLoginPassword.setPasswordToggleEnabled(true) }
                        .launchWithLifecycle()
                }
            }
        }
    }

    private fun setUpCheckBox() {
        with(binding.rememberMeCheckBox) {
            // The box starts checked only when the logout was not user-triggered, the stored
            // credentials are marked as remembered, and no security restriction is present.
            isChecked = !args.isUserTriggeredLogout &&
                    viewModel.getCredentials().remember &&
                    viewModel.getSecurityRestrictions().isEmpty()
            // Only checking the box is validated. Setting isChecked = false inside the listener
            // calls it again with checked false, and that call does nothing.
            setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    val restrictions = viewModel.getSecurityRestrictions()
                    if (restrictions.isNotEmpty()) {
                        // list the restrictions and keep the box unchecked
                        val msg = String.format(
                            Locale.getDefault(),
                            "%s %s",
                            getString(R.string.not_secured_device) + ".",
                            restrictions.joinToString(separator = " ") { restriction ->
                                getString(restriction.msgRes)
                            }
                        )
                        showMessage(msg)
                        isChecked = false
                    }
                }
            }
        }
    }

    private fun setUpLinks() {
        binding.txtLoginTermsOfService.setOnClickListener {
            openLink(viewModel.tosUrl)
        }
        binding.txtLoginPrivacyPolicy.setOnClickListener {
            openLink(viewModel.privacyPolicyUrl)
        }
        binding.txtLoginContactUs.setOnClickListener {
            openLink(viewModel.contactUsUrl)
        }
        binding.txtLoginForgotPassword.setOnClickListener {
            openLink(viewModel.forgotPasswordUrl)
        }
        // the certificate text is formatted with the current year
        binding.txtLoginCertificate.text = getString(
            com.brarotro.conversations.app.R.string.certificate, LocalDate.now().year
        )
    }

    /**
     * The restart reason and the deep link come from args unchanged, so they survive the detour
     * through login.
     */
    private fun startMainActivity() {
        startActivity(
            MainActivity.startIntent(
                context = this,
                restartReasonOrdinal = args.restartReasonOrdinal,
                deepLink = args.deepLink
            )
        )
    }

    /**
     * With true, the dialog shows the verify-device title, its message and a scan-QR button. With
     * false, it shows the TOTP failure message and an enrol-again button with no title. The dialog
     * cannot be cancelled, so the user has to pick a button, and on a rooted device the positive
     * button shows a message instead of starting enrolment.
     */
    private fun triggerForceEnrolment(isInitialEnrolment: Boolean) {
        // present a dialog asking the user to (re)enrol the device
        MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setMessage(
                if (isInitialEnrolment)
                    R.string.your_device_need_to_be_verified
                else
                    R.string.totp_login_failure
            )
            .setPositiveButton(
                if (isInitialEnrolment)
                    R.string.scan_qr
                else
                    R.string.enrol_again
            ) { _, _ ->
                if (viewModel.getSecurityRestrictions().contains(SecurityRestriction.DEVICE_ROOTED)) {
                    // enrolment is not started on a rooted device
                    showMessage(
                        msg = (getString(R.string.not_secured_device) + ".").let { notSecured ->
                            String.format(
                                Locale.getDefault(),
                                "%s %s",
                                notSecured,
                                getString(SecurityRestriction.DEVICE_ROOTED.msgRes)
                            )
                        }
                    )
                } else {
                    // Enrolment receives the username currently in the field, not the one stored
                    // in the credentials.
                    startActivity(
                        TwoFactorActivity.startIntent(
                            context = this,
                            username = binding.edtLoginUsername.text
                        )
                    )
                }
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .apply {
                if (isInitialEnrolment) {
                    setTitle(R.string.verify_device)
                }
            }
            .show()
    }

    companion object {

        /**
         * The defaults are -1, null, false and false. They are packed into a LoginActivityArgs
         * bundle, which onCreate reads back with fromBundle.
         */
        fun startIntent(
            context: Context,
            restartReasonOrdinal: Int = -1,
            deepLink: DeepLink? = null,
            isTokenExpiredLogout: Boolean = false,
            isUserTriggeredLogout: Boolean = false,
        ): Intent {
            return Intent(context, LoginActivity::class.java).apply {
                // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK.
                // Combined, they clear the existing task, so login becomes its only activity.
                flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtras(
                    LoginActivityArgs(
                        isTokenExpiredLogout = isTokenExpiredLogout,
                        restartReasonOrdinal = restartReasonOrdinal,
                        deepLink = deepLink,
                        isUserTriggeredLogout = isUserTriggeredLogout
                    ).toBundle()
                )
            }
        }
    }
}
