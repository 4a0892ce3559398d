package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import java.time.OffsetDateTime
import android.Manifest
import android.content.Context
import android.webkit.URLUtil
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.isGranted
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.messages.FileUpload
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.Attachment
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState
import com.brarotro.conversations.sdk.ui.chat.input.internal.InputUtils
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatMessageAuthor
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatMessagePosition
import com.brarotro.conversations.sdk.ui.compose.ImmutableHolder
import com.brarotro.conversations.sdk.ui.compose.immutable
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import com.brarotro.conversations.sdk.utils.DateTimeFormats
import unnamed.FileDownloader

@Composable
fun NoteItem(
    state: NoteState,
    colors: NoteColors = NoteDefaults.colors(),
) {
    val context = LocalContext.current
    val imageDialogImageHolder = remember { mutableStateOf<FileUpload?>(null) }

    val writePermissionState =
        rememberPermissionState(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            onPermissionResult = { granted ->
                if (granted) imageDialogImageHolder.value?.let { context.downloadFile(it) }
            },
        )

    imageDialogImageHolder.value?.let { imageValue ->
        ImageDialog(
            image = imageValue.immutable(),
            navBack = { imageDialogImageHolder.value = null },
            downloadFile = {
                FileDownloader.runWithPermission(
                    { writePermissionState.launchPermissionRequest() },
                    { context.downloadFile(imageValue) },
                    writePermissionState.status.isGranted,
                )
            },
        )
    }

    Column(
        Modifier
            .background(colors.background),
    ) {
        val isBottomItem = state.messagePositions?.contains(ChatMessagePosition.BOTTOM) == true
        if (isBottomItem) {
            OnlyVisibleToYouLabel(colors)
        }

        Row(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, end = 16.dp, top = if (isBottomItem) 0.dp else 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                Modifier
                    .wrapContentWidth()
                    .weight(1f),
                horizontalAlignment = Alignment.End,
            ) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Bottom,
                ) {
                    Text(
                        text = state.author.name.orEmpty(),
                        color = colors.authorText,
                        style = BepoTheme.typography.textMdSemiBold,
                    )

                    if (state.itsMe) {
                        Spacer(Modifier.size(8.dp))
                        Text(
                            text = "(${stringResource(R.string.me)})",
                            color = colors.authorText,
                            style = BepoTheme.typography.textMdSemiBold,
                        )
                    }
                }

                NoteContent(
                    state = state,
                    colors = colors,
                    onAttachmentSelected = { imageDialogImageHolder.value = it },
                    onOpenAttachment = {
                        FileDownloader.runWithPermission(
                            { writePermissionState.launchPermissionRequest() },
                            { context.downloadFile(it) },
                            writePermissionState.status.isGranted,
                        )
                    },
                )
            }

            Column(
                Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(start = 16.dp),
            ) {
                Box(
                    Modifier
                        .size(32.dp)
                        .border(1.dp, colors.border, CircleShape)
                        .clip(CircleShape)
                        .background(Color.White),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_email_note),
                        contentDescription = null,
                        Modifier.size(18.dp),
                        tint = colors.icon,
                    )
                }
            }
        }
    }
}

@Composable
private fun NoteContent(
    state: NoteState,
    colors: NoteColors,
    onAttachmentSelected: (FileUpload?) -> Unit,
    onOpenAttachment: (FileUpload) -> Unit,
) {
    val timeStamp = remember { mutableStateOf(false) }
    val images = state.attachments?.filter { InputUtils.isImage(it.contentType ?: "") }
    val files = state.attachments?.filter { !InputUtils.isImage(it.contentType ?: "") }

    if (images.isNullOrEmpty() || images.size == 1) {
        NoteContent(
            state.content,
            images?.getOrNull(0)?.let { it.immutable() },
            colors,
            { onAttachmentSelected(images?.getOrNull(0)) },
        ) {
            timeStamp.value = timeStamp.value.not()
        }
    } else {
        NoteContent(
            state.content,
            null,
            colors,
            { onAttachmentSelected(null) },
        ) {
            timeStamp.value = timeStamp.value.not()
        }

        images.forEach { image ->
            NoteContent(
                null,
                image.let { it.immutable() },
                colors,
                { onAttachmentSelected(image) },
            ) {
                timeStamp.value = timeStamp.value.not()
            }
        }
    }

    files?.forEach { file ->
        NoteAttachment(
            holder = file.let { it.immutable() },
            colors = colors,
            onClick = { timeStamp.value = timeStamp.value.not() },
            onDelete = { onOpenAttachment(file) },
        )
    }

    if (timeStamp.value) {
        Text(
            text = state.createdAt?.format(DateTimeFormats.TIME.formatter) ?: "",
            color = colors.timeStamp,
            style = BepoTheme.typography.textSmRegular,
        )
    }
}

@Composable
private fun OnlyVisibleToYouLabel(colors: NoteColors) {
    Row(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(R.string.only_visible_to_you_and_other_agents),
            color = colors.contentText,
            style = BepoTheme.typography.textSmRegular,
        )
        Icon(
            painter = painterResource(com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_eye),
            contentDescription = null,
            modifier = Modifier.padding(start = 8.dp),
            tint = colors.icon,
        )
    }
}

@Composable
private fun NoteContent(
    content: String? = null,
    image: ImmutableHolder<FileUpload>? = null,
    colors: NoteColors,
    onImageClick: (FileUpload) -> Unit,
    onClick: () -> Unit,
) {
    Spacer(Modifier.size(8.dp))
    Column(
        Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .border(1.dp, colors.border, RoundedCornerShape(8.dp, 2.dp, 8.dp, 8.dp))
            .clip(RoundedCornerShape(8.dp, 2.dp, 8.dp, 8.dp))
            .background(Color.White)
            .clickable { onClick() },
    ) {
        image?.let { imageHolder ->
            val imageRequest =
                ImageRequest.Builder(LocalContext.current)
                    .data(imageHolder.value.publicLink)
                    .crossfade(true)
                    .build()
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .clickable { onImageClick(imageHolder.value) },
                contentScale = ContentScale.Crop,
            )
        }

        if (!content.isNullOrEmpty()) {
            Text(
                text = content,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = colors.contentText,
                textAlign = TextAlign.End,
                style = BepoTheme.typography.textMdRegular,
            )
        }
    }
}

@Composable
private fun NoteAttachment(
    holder: ImmutableHolder<FileUpload>,
    colors: NoteColors,
    onClick: () -> Unit,
    onDelete: () -> Unit,
) {
    val context = LocalContext.current
    Spacer(Modifier.size(8.dp))
    Column(
        Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .border(1.dp, colors.border, RoundedCornerShape(8.dp, 0.dp, 8.dp, 8.dp))
            .clip(RoundedCornerShape(8.dp, 2.dp, 8.dp, 8.dp))
            .background(Color.White)
            .clickable { onClick() },
    ) {
        Attachment(
            AttachmentState(
                holder.value.fileName ?: URLUtil.guessFileName(holder.value.publicLink, null, null),
                null,
                holder.value.fileSize?.toLong() ?: 0,
                holder.value.publicLink ?: "",
                null,
                false,
                "",
                false,
                false,
                null,
            ),
            onDeleteClick = onDelete,
        )
    }
}

@Composable
fun ImageDialog(
    image: ImmutableHolder<FileUpload>,
    navBack: () -> Unit,
    downloadFile: () -> Unit,
) {
    // Zoom and pan of the shown image
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset(0f, 0f)) }

    Popup(
        onDismissRequest = { navBack() },
        properties = PopupProperties(),
    ) {
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black),
        ) {
            AsyncImage(
                model = image.value.publicLink,
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .pointerInput(Unit) {
                            detectTransformGestures { _, pan, zoom, _ ->
                                scale *= zoom
                                offset += pan
                            }
                        }
                        .graphicsLayer(
                            scaleX = scale,
                            scaleY = scale,
                            translationX = offset.x,
                            translationY = offset.y,
                        ),
                contentScale = ContentScale.Fit,
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                IconButton(onClick = navBack) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                }
                IconButton(onClick = downloadFile) {
                    Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, tint = Color.White)
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun NoteAttachmentPreview() {
    Column {
        val holder =
            FileUpload(
                id = "id",
                fileName = "Attachment name",
                contentType = "img",
                publicLink = "url",
            ).immutable()

        val colors = NoteDefaults.colors()
        NoteAttachment(holder, colors, onClick = {}, onDelete = {})
    }
}

@Composable
@Preview(showBackground = true)
private fun NotePreview() {
    Column {
        NoteItem(
            NoteState(
                author =
                    ChatMessageAuthor(
                        name = "Name Surname",
                    ),
                itsMe = true,
                content =
                    "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's " +
                        "standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make" +
                        " a type specimen book.",
                createdAt = OffsetDateTime.now(),
                messagePositions = ChatMessagePosition.topItemPositions,
            ),
        )
    }
}

private fun Context.downloadFile(file: FileUpload) {
    FileDownloader.download(this, file.publicLink.orEmpty(), file.fileName)
}
