/*
 * Renders a TOTP code preview screen as three stacked bands inside the given padding, driven only
 * by the supplied state. User intents leave only through onAction as contract actions, and
 * sourceTag is attached to Cancel and GenerateTotp but not to Continue. While state.loading is
 * true, both the Cancel and Continue buttons are disabled.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.totp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoToast
import com.brarotro.conversations.sdk.ui.compose.bepo.ToastType

@Composable
internal fun TotpCodePreviewPaddedContent(
    padding: PaddingValues,
    state: TotpCodePreviewContract.State,
    onAction: (TotpCodePreviewContract.Action) -> Unit,
    sourceTag: String,
) {
    // Weights 0.4, 0.4 and 0.2 split the available height, so 1000dp of space gives bands of
    // 400dp, 400dp and 200dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .weight(0.4f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The Box stacks its children, so the Cancel button, declared after the panel, draws
            // over it in the top-start corner.
            InfoPanel(modifier = Modifier.fillMaxWidth())
            BepoButton.Tertiary(
                text = stringResource(com.brarotro.conversations.common.R.string.cancel),
                enabled = !state.loading,
                onClick = { onAction(TotpCodePreviewContract.Action.Cancel(sourceTag)) },
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.TopStart)
            )
        }

        Column(
            modifier = Modifier
                .weight(0.4f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The toast appears only when totp or its code is null, because the let block returns
            // Unit, which is non-null, so the Elvis branch is skipped whenever a code exists.
            state.totp?.code?.let { code ->
                TotpCode(totpCode = code)
                // The timer's generateNewCode callback requests a fresh code through onAction,
                // tagged with the same sourceTag.
                TotpCodeTimer(
                    totpCode = code,
                    generateNewCode = {
                        onAction(TotpCodePreviewContract.Action.GenerateTotp(sourceTag))
                    },
                )
            } ?: BepoToast(
                message = stringResource(
                    id = com.brarotro.conversations.common.R.string.something_went_wrong_please_contact_support
                ),
                type = ToastType.Danger,
            )
        }

        // Arrangement.Bottom keeps the button at the bottom edge of the smallest band.
        Column(
            modifier = Modifier
                .weight(0.2f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ContinueButton(
                enabled = !state.loading,
                onClick = { onAction(TotpCodePreviewContract.Action.Continue) },
            )
        }
    }
}
