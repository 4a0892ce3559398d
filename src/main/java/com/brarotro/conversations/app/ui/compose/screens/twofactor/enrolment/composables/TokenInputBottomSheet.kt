/*
 * Renders a form with two single-line text fields and a primary button for entering a challenge id
 * and a token by hand. Each field's value lives in remembered composable state that its
 * onValueChange writes back, so typed text persists across recompositions. The button's enabled
 * flag is recomputed from both values on every recomposition. Tapping the button hands the current
 * raw texts to onEnterClick, and the caller decides what happens next. A preview renders the form
 * inside the app theme with a no-op callback.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.app.ui.compose.theme.ConversationsMobileTheme
import com.brarotro.conversations.common.R
import com.brarotro.conversations.app.R as AppR
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton

@Composable
fun TokenInputBottomSheet(
    onEnterClick: (challengeId: String, token: String) -> Unit
) {
    // Both values start empty and are held with remember, so they survive recomposition but reset
    // when the composable leaves the composition. The order of these two declarations has no
    // effect.
    var secondFieldState  by remember { mutableStateOf(TextFieldValue("")) }
    var firstFieldState   by remember { mutableStateOf(TextFieldValue("")) }

    Column(
        modifier              = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp),
        verticalArrangement   = Arrangement.Top,
        horizontalAlignment   = Alignment.Start
    ) {
        Text(
            text      = stringResource(R.string.enter_token_manually),
            modifier  = Modifier.padding(start = 16.dp, bottom = 16.dp),
            style     = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.SemiBold)
        )

        // The first field's text becomes the challengeId argument of onEnterClick.
        TextField(
            value         = firstFieldState,
            onValueChange = { firstFieldState = it },
            modifier      = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            label         = { Text(text = stringResource(AppR.string.challenge_id_label)) },
            placeholder   = { Text(text = stringResource(AppR.string.challenge_id_label)) },
            singleLine    = true,
            colors        = TextFieldDefaults.textFieldColors(
                textColor       = MaterialTheme.colors.onSurface,
                backgroundColor = MaterialTheme.colors.surface
            ),
        )

        // The second field's text becomes the token argument. Whitespace typed here is kept in the
        // value and is ignored only by the enable check below.
        TextField(
            value         = secondFieldState,
            onValueChange = { secondFieldState = it },
            modifier      = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            label         = { Text(text = stringResource(AppR.string.token_label)) },
            placeholder   = { Text(text = stringResource(AppR.string.token_label)) },
            singleLine    = true,
            colors        = TextFieldDefaults.textFieldColors(
                textColor       = MaterialTheme.colors.onSurface,
                backgroundColor = MaterialTheme.colors.surface
            ),
        )

        // The button is enabled only when the first field has a non-whitespace character and the
        // second has more than 20 characters after every whitespace character is removed. For
        // example, "abcd efgh ijkl mnop qrst u" has 21 such characters and enables the button,
        // while exactly 20 leaves it disabled.
        BepoButton.Primary(
            text            = stringResource(R.string.enter),
            modifier        = Modifier.fillMaxWidth(),
            enabled         = firstFieldState.text.isNotBlank() && secondFieldState.text.replace("\\s".toRegex(), "").length > 20,
        ) {
            // The texts are passed untrimmed, so any spaces that the length check ignored still
            // reach the callback.
            onEnterClick.invoke(firstFieldState.text, secondFieldState.text)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    // The app theme supplies the MaterialTheme colors and typography that the heading and fields
    // read.
    ConversationsMobileTheme {
        TokenInputBottomSheet(onEnterClick = { _, _ -> })
    }
}
