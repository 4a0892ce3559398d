/*
 * Draws a circular avatar image loaded by Coil from a URL, with an optional status dot and an
 * optional placeholder that fades in while no image is shown. One remembered Boolean is shared by
 * all parts: the image's loading, success and error callbacks set it through private extension
 * functions, and the dot and placeholder read it to decide whether to appear. The dot appears only
 * after a successful load, and the placeholder shows for a blank URL, during loading or after a
 * failure.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest

@Composable
public fun BepoAvatar(
    url: String?,
    modifier: Modifier = Modifier,
    state: BepoStatusDotState? = null,
    placeholder: (@Composable () -> Unit)? = null
) {
    // True while no image is shown (no url, still loading, or failed).
    val loadingState = remember { mutableStateOf(url == null || url.isBlank()) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            if (!url.isNullOrBlank()) {
                // Using the URL as the memory cache key means every request for the same URL
                // shares one memory-cache entry.
                val model = ImageRequest.Builder(LocalContext.current)
                    .memoryCacheKey(url)
                    .data(url)
                    .crossfade(true)
                    .build()

                // aspectRatio(1f) keeps the image square, so clipping to CircleShape gives a
                // circle rather than an oval, and defaultMinSize keeps it at least 32 dp when the
                // parent leaves it unconstrained.
                AsyncImage(
                    model = model,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .defaultMinSize(
                            minWidth = BepoAvatarDefaults.size,
                            minHeight = BepoAvatarDefaults.size
                        )
                        .aspectRatio(1f)
                        .clip(CircleShape),
                    onLoading = { loadingState.onAvatarLoading(it) },
                    onSuccess = { loadingState.onAvatarSuccess(it) },
                    onError = { loadingState.onAvatarError(it) },
                    contentScale = ContentScale.Crop
                )
            }
            // For example, with a state given and a null URL the flag stays true, so the dot never
            // shows; with a valid URL it appears once onSuccess clears the flag.
            if (!loadingState.isAvatarLoading && state != null) {
                BepoStatusDot(
                    state = state,
                    modifier = Modifier.align(Alignment.BottomEnd)
                )
            }
            // Declared last in the Box, the placeholder draws above the image and fades out when a
            // load succeeds.
            if (placeholder != null) {
                AnimatedVisibility(
                    visible = loadingState.isAvatarLoading,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    placeholder()
                }
            }
        }
    }
}

/**
 * Writing this value changes the MutableState, so every composable that reads it recomposes.
 */
private var MutableState<Boolean>.isAvatarLoading: Boolean
    get() = value
    set(value) {
        this.value = value
    }

private fun MutableState<Boolean>.onAvatarLoading(loading: AsyncImagePainter.State.Loading) {
    isAvatarLoading = true
}

private fun MutableState<Boolean>.onAvatarSuccess(success: AsyncImagePainter.State.Success) {
    isAvatarLoading = false
}

/**
 * A failed load counts as no image, so the placeholder comes back and the dot stays hidden.
 */
private fun MutableState<Boolean>.onAvatarError(error: AsyncImagePainter.State.Error) {
    isAvatarLoading = true
}

@Preview
@Composable
fun BepoAvatarPreview() {
    // No placeholder is passed here, so the preview can only show the image and the red dot.
    BepoAvatar(
        url = "https://www.sample-images.example",
        modifier = Modifier
            .padding(8.dp)
            .size(32.dp),
        state = BepoStatusDotDefaults.state(color = Color.Red)
    )
}
