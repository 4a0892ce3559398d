/*
 * Renders the TOTP preview screen and connects it to its view model. TotpCodePreviewScreen
 * collects state, sends one GenerateTotp on entry, forwards every UI action to executeAction and
 * turns each Event into a toast, a snackbar or a navigation callback. TotpCodePreviewContent hosts
 * the scaffold and a back handler that sends Cancel. The smaller composables draw the header, the
 * code with a copy-to-clipboard row, and a countdown that asks for a fresh code once the current
 * one stops being valid.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.totp

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brarotro.conversations.app.ui.compose.theme.ConversationsMobileTheme
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.millisToSecondsRemainder
import com.brarotro.conversations.sdk.models.auth.TotpCode
import com.brarotro.conversations.sdk.ui.compose.base.EventsProcessor
import com.brarotro.conversations.sdk.ui.compose.base.getString
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.showDangerSnackbarNow
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHost
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import kotlinx.coroutines.delay
import kotlin.String
import kotlin.Unit

/**
 * Full-width primary button with a fixed 16dp padding; the caller controls enabled, and the
 * loading spinner is never shown here.
 */
@Composable
fun ContinueButton(modifier: Modifier = Modifier, enabled: Boolean, onClick: () -> Unit = {}) {
    BepoButton.Primary(
        stringResource(R.string.continue_btn),
        modifier
            .fillMaxWidth()
            .padding(16.dp),
        enabled = enabled,
        loading = false,
        uppercase = true,
        onClick = onClick
    )
}

/**
 * Static header that shows an icon sized to 30% of the available width above the centred
 * instruction text.
 */
@Composable
fun InfoPanel(modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(id = com.brarotro.conversations.app.R.drawable.ic_auth),
            contentDescription = "",
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(0.3f),
            contentScale = ContentScale.Fit
        )

        Text(
            text = stringResource(R.string.use_one_time_code),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6.copy(
                fontWeight = FontWeight.W600,
            )
        )
    }
}

/**
 * Shows the code in large, widely spaced digits; tapping anywhere on the row copies it to the
 * clipboard and shows a short toast.
 */
@Composable
fun TotpCode(modifier: Modifier = Modifier, totpCode: TotpCode) {
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the click lambda.
    val toastText = stringResource(R.string.value_copied_clipboard)
    Row(
        modifier = modifier
            .clickable {
                clipboardManager.setText(AnnotatedString(totpCode.code))
                Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = totpCode.code,
            modifier = Modifier.wrapContentSize(align = Alignment.Center),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.h3.copy(
                fontWeight = FontWeight.W600,
                letterSpacing = 16.sp
            )
        )
        Icon(
            painter = painterResource(id = com.brarotro.conversations.app.R.drawable.ic_copy_to_clipboard),
            contentDescription = "Copy to clipboard",
            modifier = Modifier
                .padding(8.dp)
                .wrapContentSize(),
            tint = BepoTheme.colors.icon
        )
    }
}

/**
 * Stateless layout for the screen: it only reads viewState and reports user intent through
 * onAction, so it can be driven by any supplied state.
 */
@Composable
fun TotpCodePreviewContent(
    viewState: TotpCodePreviewContract.State,
    snackbarHostState: BepoSnackbarHostState = remember { BepoSnackbarHostState() },
    sourceTag: String = "",
    onAction: (action: TotpCodePreviewContract.Action) -> Unit = {},
) {
    Scaffold(
        snackbarHost = { BepoSnackbarHost(snackbarHostState) },
        containerColor = BepoTheme.colors.backgroundSecondary
    ) { padding ->
        TotpCodePreviewPaddedContent(
            padding = padding,
            state = viewState,
            onAction = onAction,
            sourceTag = sourceTag
        )
    }

    //back press cancels unless loading
    BackHandler {
        // While a login is in flight the back press is swallowed, so the TOTP cannot be removed
        // mid-request; sourceTag is sent as the username to cancel.
        if (!viewState.loading) {
            onAction(TotpCodePreviewContract.Action.Cancel(sourceTag))
        }
    }
}

/**
 * Screen entry point: the view model supplies state and events, and username is used both to
 * generate the code and, through sourceTag, to cancel.
 */
@Composable
fun TotpCodePreviewScreen(
    viewModel: TotpCodePreviewViewModel = hiltViewModel(),
    username: String = "",
    onCancel: () -> Unit = {},
    onLoginSuccess: () -> Unit = {},
) {
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { BepoSnackbarHostState() }
    // LoginSuccess shows a toast and then navigates on, TotpRemoved leaves through onCancel, and
    // both error kinds show a long danger snackbar.
    EventsProcessor(viewModel.viewEvents) { event ->
        when (event) {
            TotpCodePreviewContract.Event.LoginSuccess -> {
                Toast.makeText(
                    context,
                    getString(R.string.device_enrolled),
                    Toast.LENGTH_SHORT
                ).show()
                onLoginSuccess()
            }
            TotpCodePreviewContract.Event.GeneralError -> {
                snackbarHostState.showDangerSnackbarNow(
                    message = getString(R.string.something_went_wrong_please_contact_support),
                    duration = SnackbarDuration.Long,
                )
            }
            TotpCodePreviewContract.Event.TotpRemoved -> {
                onCancel()
            }
            TotpCodePreviewContract.Event.Bad2FAError -> {
                snackbarHostState.showDangerSnackbarNow(
                    message = getString(R.string.device_not_verified),
                    duration = SnackbarDuration.Long,
                )
            }
        }
    }
    // Keyed on Unit, so the code is generated once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.executeAction(TotpCodePreviewContract.Action.GenerateTotp(username))
    }

    // Username is passed as sourceTag, which is the value the back handler puts into the Cancel
    // action.
    TotpCodePreviewContent(
        state,
        snackbarHostState,
        username,
        onAction = {
            viewModel.executeAction(it)
        })
}

@Preview(showBackground = true)
@Composable
fun TotpCodePreviewScreenPreview() {
    ConversationsMobileTheme {
    }
}

/**
 * Counts down the seconds left on totpCode and calls generateNewCode once the code is no longer
 * valid.
 */
@Composable
fun TotpCodeTimer(modifier: Modifier = Modifier, totpCode: TotpCode, generateNewCode: () -> Unit) {
    // Wrapping the callback lets the running loop call the latest lambda without restarting the
    // effect when the caller passes a new one.
    val currentGenerateNewCode by rememberUpdatedState(generateNewCode)
    // Keyed on totpCode, so the counter restarts from the new code's remaining time whenever a new
    // code arrives, and it survives configuration changes for the same code.
    var seconds by rememberSaveable(totpCode) {
        mutableLongStateOf(totpCode.timeLeft().millisToSecondsRemainder())
    }
    // Polls every 100ms, so the shown seconds follow timeLeft within a tenth of a second; a change
    // of totpCode cancels this loop before it can request a refresh for the replaced code.
    LaunchedEffect(totpCode) {
        while (totpCode.isValid()) {
            seconds = totpCode.timeLeft().millisToSecondsRemainder()
            delay(100L)
        }
        // Reached only after isValid() turns false; if the code is already invalid on entry, a new
        // one is requested at once.
        currentGenerateNewCode()
    }
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            stringResource(R.string.code_will_expire),
            modifier = Modifier.wrapContentSize(),
            color = BepoTheme.colors.textTertiary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Always prefixed with 00 and padded to two digits, so 7 seconds shows as 00:07 and 25 as
        // 00:25.
        Text(
            "00:" + seconds.toString().padStart(2, '0'),
            modifier = Modifier.wrapContentSize(),
            color = BepoTheme.colors.textTertiary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h4.copy(
                fontWeight = FontWeight.W600,
            )
        )
    }
}
