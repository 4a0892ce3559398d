/*
 * Shows an uploaded image full screen, loaded with Coil from the upload's public link, under a top
 * bar that offers back and save. Zoom and pan live in the scale and offset states passed in by the
 * caller: the transform gesture detector writes them, graphicsLayer reads them to draw, and a tap
 * resets both to 1x and zero. The system back button and the top bar both call the same onBack
 * callback.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.brarotro.conversations.sdk.models.messages.FileUpload
import com.brarotro.conversations.sdk.ui.compose.ImmutableHolder

import kotlin.ranges.coerceIn

internal class ImageDialogScaffold(
    private val onBack: () -> Unit,
    private val upload: ImmutableHolder<FileUpload>,
    private val onSave: () -> Unit,
    private val scale: MutableFloatState,
    private val offset: MutableState<Offset>,
) {
    @Composable
    fun ScaffoldContent() {
        // Registered while this content is composed, so system back goes to onBack rather than to
        // handlers further out.
        BackHandler(onBack = onBack)
        Scaffold(
            modifier = Modifier
                .fillMaxSize(),
            topBar = {
                ImageDialogTopBar(upload, onBack, onSave)()
            }
        ) { paddings ->
            val context = LocalContext.current
            val imageRequest = ImageRequest.Builder(context)
                .data(upload.value.publicLink)
                .apply {
                    crossfade(true)
                }
                .build()
            // pointerInput is keyed on Unit, so the gesture detector starts once and reads scale
            // and offset through their state objects rather than through captured values.
            AsyncImage(
                modifier = Modifier
                    .padding(paddings)
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        // Pinch zoom is clamped to 1x..3x; panning is reset when fully zoomed out
                        detectTransformGestures { _, pan, zoom, _ ->
                            scale.floatValue *= zoom
                            // Example: at 2.5x a pinch with zoom 1.5 gives 3.75, stored as 3; from
                            // 1.5x a zoom of 0.5 gives 0.75, stored as 1.
                            scale.floatValue = scale.floatValue
                                .coerceIn(1f, 3f)
                            // This check runs after clamping, so any pinch that ends at or below
                            // 1x puts the image back at the centre.
                            offset.value = if (scale.floatValue == 1f) {
                                Offset.Zero
                            } else {
                                offset.value + pan
                            }
                        }
                    }
                    .graphicsLayer(
                        scaleX = scale.floatValue,
                        scaleY = scale.floatValue,
                        translationX = offset.value.x,
                        translationY = offset.value.y
                    )
                    .clickable(
                        onClick = {
                            scale.floatValue = 1f
                            offset.value = Offset.Zero
                        }
                    ),
                model = imageRequest,
                contentScale = ContentScale.Fit,
                contentDescription = null,
            )
        }
    }
}
