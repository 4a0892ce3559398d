/*
 * Shows an email body full screen, read-only: either the raw markup as it is or the HTML reduced
 * to plain text, chosen by the preview type. The screen entry point collects state from the shared
 * view model and passes it, with a remembered snackbar host, to a stateless content composable. A
 * design-time preview drives that same content composable with sample data. A separate header row
 * shows a capitalized label beside a value that the user can long-press to copy.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import com.brarotro.conversations.sdk.ui.utils.saveToClipboard
import java.time.OffsetDateTime

/**
 * Stateless body of the preview: it takes the state and the snackbar host from its caller, so the
 * screen and the design preview can both render it. The text sits in a column that scrolls both
 * ways, so long lines can be reached sideways instead of being cut off.
 */
@Composable
fun EmailMessagePreviewContent(
    state: EmailMessageSharedContract.State,
    snackbarHostState: BepoSnackbarHostState,
    type: EmailMessagePreviewType,
    onBack: () -> Unit = {},
    colors: EmailMessagePreviewColors = EmailMessagePreviewDefaults.colors(),
) {
    val htmlRendered = remember { mutableStateOf(true) }

    val context = LocalContext.current
    val messageData = state.messageData
    // SOURCE shows the raw markup, other types show the HTML converted to plain text
    val contentText = if (type == EmailMessagePreviewType.SOURCE) {
        // A null rawContent shows as empty text rather than failing.
        messageData.rawContent ?: ""
    } else {
        // toString() drops the span styling that fromHtml produces, so only the text survives, for
        // example "<b>Hi</b><br>there" becomes "Hi" and "there" on two lines.
        HtmlCompat.fromHtml(messageData.rawContent ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
    }

    // System back is routed to the same onBack that the top bar receives, so both ways out of the
    // screen behave the same.
    BackHandler {
        onBack()
    }

    // The top bar and snackbarHost arguments are built by calls that return composable content,
    // which is why the top bar result is invoked inside the lambda.
    Scaffold(
        topBar = { EmailMessagePreviewTopBar(type, onBack)() },
        snackbarHost = SnackbarHostContent(snackbarHostState),
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
            ) {
                // weight(1f) gives the scrolling column the height left inside the scaffold
                // padding, so vertical scrolling has a bounded viewport.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .horizontalScroll(rememberScrollState())
                ) {
                    Text(
                        text = contentText,
                        color = colors.textColor,
                        style = BepoTheme.typography.textMdRegular,
                        modifier = Modifier.padding(16.dp)
                    )
                }
            }
        }
    )
}

/**
 * Entry point that binds the content to the shared view model. collectAsStateWithLifecycle
 * collects only while the lifecycle is at least STARTED, and remember keeps a single snackbar host
 * across recompositions.
 */
@Composable
fun EmailMessagePreviewScreen(
    sharedViewModel: EmailMessageSharedViewModel,
    type: EmailMessagePreviewType,
    onBack: () -> Unit = {},
    colors: EmailMessagePreviewColors = EmailMessagePreviewDefaults.colors(),
) {
    val snackbarHostState = remember { BepoSnackbarHostState() }
    val state by sharedViewModel.viewState.collectAsStateWithLifecycle()

    EmailMessagePreviewContent(state, snackbarHostState, type, onBack, colors)
}

/**
 * Design-time preview in SOURCE mode, so the sample markup below is displayed verbatim instead of
 * being converted.
 */
@Composable
@Preview(showBackground = true)
fun EmailSourceScreenPreview() {
    val dummyMessageData = EmailMessageData(
        from = "from@gmail.com",
        to = setOf("address1@gmail.com", "address2@gmail.com", "address3@gmail.com"),
        cc = setOf("address1@gmail.com", "address2@gmail.com", "address3@gmail.com"),
        subject = "Subject",
        bcc = setOf("address1@gmail.com"),
        rawContent = "<html> <head> <meta http-equiv=\"Content-Type\" content=\"text/html; charset=us-ascii\"> <style type=\"text/css\" style=\"display:none;\"> P {margin-top:0;margin-bottom:0;} </style> </head> <body dir=\"ltr\"> <div class=\"elementToProof\" style=\"font-family: Aptos, Aptos_EmbeddedFont, Aptos_MSFontService, Calibri, Helvetica, sans-serif; font-size: 12pt; color: rgb(0, 0, 0);\"> image 1:</div> <div class=\"elementToProof\" style=\"font-family: Aptos, Aptos_EmbeddedFont, Aptos_MSFontService, Calibri, Helvetica, sans-serif; font-size: 12pt; color: rgb(0, 0, 0);\"> <br> </div> <div class=\"elementToProof\"><span style=\"font-family: Aptos, Aptos_EmbeddedFont, Aptos_MSFontService, Calibri, Helvetica, sans-serif; font-size: 12pt; color: rgb(0, 0, 0);\">",
        inReplyTo = "<DU2PR01MB7936F734222D976C19569315EE4E2@DU2PR01MB7936.eurprd01.prod.exchangelabs.com>",
        references = setOf("<DU2PR01MB7936F734222D976C19569315EE4E2@DU2PR01MB7936. eurprd01.prod.exchangelabs.com> Message ID:\u00a0dbd7b21c-e613-45eb-93ee-9b67e1b65974"),
        createdAt = OffsetDateTime.now()
    )

    EmailMessagePreviewContent(
        state = EmailMessageSharedContract.State(messageData = dummyMessageData),
        snackbarHostState = BepoSnackbarHostState(),
        type = EmailMessagePreviewType.SOURCE,
    )
}

/**
 * One header line of a label and a value. The value can be long-pressed to copy it; the label
 * resource is passed along to the clipboard helper. onClick is empty, so a plain tap does nothing.
 */
@Composable
internal fun HeaderItem(
    modifier: Modifier = Modifier,
    @StringRes labelRes: Int,
    text: String?,
    colors: EmailMessagePreviewColors
) {
    // Null or empty values render nothing, so absent fields take up no row, and text is smart-cast
    // to non-null for the rest of the function.
    if (text.isNullOrEmpty()) return
    val context = LocalContext.current

    Row(
        modifier = modifier
            .combinedClickable(
                onLongClick = {
                    context.saveToClipboard(text, labelRes)
                },
                onClick = {}
            )
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The label resource is capitalized for the current locale and followed by a colon, so a
        // resource reading "to" displays as "To:".
        Text(
            text = stringResource(labelRes).capitalize(Locale.current) + ":",
            color = colors.headerLabelColor,
            style = BepoTheme.typography.labelMdSemiBold
        )
        // The 250dp height cap plus its own vertical scroll keeps a long value, such as a large
        // recipient set, from pushing other content off screen.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 4.dp)
                .heightIn(max = 250.dp)
                .verticalScroll(rememberScrollState()),
            color = colors.headerTextColor,
            style = BepoTheme.typography.textMdRegular
        )
    }
}
