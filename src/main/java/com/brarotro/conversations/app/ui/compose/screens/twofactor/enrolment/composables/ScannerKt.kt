/*
 * Shows a full-screen QR scanner: Scanner sizes a square scan area from the screen width, hosts a
 * camera barcode view through AndroidView, and draws coloured corner brackets and a label centred
 * over it. Lifecycle changes reported by OnLifecycleEvent are kept in state and passed to
 * BarcodeView, which resumes the camera only while RESUMED and pauses it otherwise. Decoded
 * results pass through a one-slot shared flow, then throttleFirst and a lifecycle gate, before
 * reaching the caller along with a haptic pulse. The corner geometry comes from the same pixel
 * framing size, so the brackets sit just outside the scan rectangle.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.composables

import android.content.res.Configuration
import android.view.LayoutInflater
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size as ComposeSize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.google.zxing.BarcodeFormat
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentContract
import com.brarotro.conversations.app.ui.compose.theme.ConversationsMobileTheme
import com.brarotro.conversations.app.ui.compose.utils.OnLifecycleEvent
import com.brarotro.conversations.common.utils.throttleFirst
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.Size
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import unnamed.FixedOffsetMeasurePolicy

@Composable
fun Scanner(scanStatus: EnrolmentContract.ScanStatus, onScanResult: (BarcodeResult) -> Unit) {
    // Starts at INITIALIZED, so the update branch in BarcodeView pauses the camera until a RESUMED
    // event arrives.
    val lifecycleState = remember { mutableStateOf(Lifecycle.State.INITIALIZED) }
    // Bracket colour follows the scan status: success and error use Bepo border colours, and IDLE
    // uses the app's scanner colour.
    val color = when (scanStatus) {
        EnrolmentContract.ScanStatus.SUCCESS -> BepoTheme.colors.borderSuccess
        EnrolmentContract.ScanStatus.ERROR -> BepoTheme.colors.borderDanger
        EnrolmentContract.ScanStatus.IDLE -> ConversationsMobileTheme.colors.scannerOnBackground
    }
    // framingSize is in pixels, while topOffset is in Dp and marks the top edge of the centred
    // square.
    val framingSize = getFramingSize()
    val topOffset = getFramingTopOffset(framingSize)
    val haptic = LocalHapticFeedback.current

    OnLifecycleEvent { lifecycleState.value = it.targetState }

    BarcodeView(
        framingSize = framingSize,
        lifecycleState = lifecycleState.value,
        onScanResult = { onScanResult(it); haptic.performHapticFeedback(HapticFeedbackType.LongPress) },
    )
    Corners(framingSize, color)
    // Puts the label 32dp above the top edge of the framing square.
    FramingBoxLabel(offset = topOffset - 32.dp)
}

@Composable
private fun getFramingSize(
    density: Density = LocalDensity.current,
    configuration: Configuration = LocalConfiguration.current
): Int {
    // Recomputed when density or configuration changes, such as on rotation. For example, a
    // 411dp-wide screen gives 411 - 128 = 283dp, which is about 743px at density 2.625.
    return remember(density, configuration) {
        val margin = 64.dp
        val width = configuration.screenWidthDp.dp - margin * 2
        density.run { width.roundToPx() }
    }
}

@Composable
private fun getFramingTopOffset(
    framingSize: Int,
    density: Density = LocalDensity.current,
    configuration: Configuration = LocalConfiguration.current
): Dp {
    // Turns the pixel size back into Dp so it can be compared with screenHeightDp. For example, an
    // 800dp-tall screen with a 283dp square gives (800 - 283) / 2 = 258.5dp.
    return remember(density, configuration) {
        val height = density.run { framingSize.toDp() }
        (configuration.screenHeightDp.dp - height) / 2
    }
}

@Composable
fun FramingBoxLabel(
    offset: Dp,
    density: Density = LocalDensity.current
) {
    // The Dp offset becomes whole pixels for FixedOffsetMeasurePolicy, and the policy is only
    // rebuilt when that pixel value changes.
    val offsetPx = remember(offset, density) { density.run { offset.roundToPx() } }
    val measurePolicy = remember(offsetPx) { FixedOffsetMeasurePolicy(offsetPx) }
    Layout(
        content = {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                text = stringResource(id = com.brarotro.conversations.common.R.string.place_the_qrcode_inside_the_brackets),
                textAlign = TextAlign.Center,
                color = Color.White,
                style = BepoTheme.typography.material.h6.copy(fontSize = 18.sp),
            )
        },
        measurePolicy = measurePolicy
    )
}

@Composable
private fun BarcodeView(
    framingSize: Int,
    lifecycleState: Lifecycle.State,
    onScanResult: (BarcodeResult) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // Read during composition and converted to an ARGB int, because the view finder's mask colour
    // takes an int.
    val viewBackgroundColor = ConversationsMobileTheme.colors.scannerBackground.toArgb()
    // The factory runs once per view. It inflates the layout, hides the laser, makes the framing
    // rect a framingSize square, and limits decoding to QR codes. The callback uses tryEmit, which
    // never suspends, and with one extra slot and DROP_OLDEST a burst of decodes keeps only the
    // newest pending result. flowWithLifecycle collects only while the lifecycle is at least
    // STARTED, and launchIn ties collection to the composition's scope. onRelease pauses the
    // camera when the view leaves the composition.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            val rootContainer = LayoutInflater.from(context).inflate(R.layout.barcode_layout, null)
            val barcodeView = rootContainer.findViewById<DecoratedBarcodeView>(R.id.decoratedBarcodeView)!!
            barcodeView.viewFinder.setLaserVisibility(false)
            barcodeView.viewFinder.setMaskColor(viewBackgroundColor)
            barcodeView.barcodeView.framingRectSize = Size(framingSize, framingSize)
            barcodeView.barcodeView.decoderFactory = DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE))
            // Scan results are throttled and only delivered while the lifecycle is active
            val results = MutableSharedFlow<BarcodeResult>(
                extraBufferCapacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )
            val callback = BarcodeCallback { results.tryEmit(it) }
            results.throttleFirst(2_000L)
                .onEach { onScanResult(it) }
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .launchIn(scope)
            val stateListener = object : CameraPreview.StateListener {
                // Only camera errors are acted on, by logging them. The other preview callbacks do
                // nothing.
                override fun previewSized() {}
                override fun previewStarted() {}
                override fun previewStopped() {}
                override fun cameraError(error: Exception) { Timber.tag("Scanner").e(error, "BarcodeView.cameraError()") }
                override fun cameraClosed() {}
            }
            barcodeView.barcodeView.addStateListener(stateListener)
            barcodeView.decodeContinuous(callback)

            barcodeView
        },
        update = { view ->
            if (lifecycleState == Lifecycle.State.RESUMED) {
                // update runs again whenever lifecycleState changes, so the camera follows the
                // host's RESUMED state.
                view.resume()
            } else {
                // Every state other than RESUMED, including the initial INITIALIZED, pauses the
                // camera.
                view.pause()
            }
        },
        onRelease = { view -> view.pause() }
    )
}

@Composable
private fun Corners(
    framingSize: Int,
    color: Color = Color.Yellow,
    density: Density = LocalDensity.current,
    configuration: Configuration = LocalConfiguration.current
) {
    // Half the stroke width is used to push the path outward, so the inner edge of each 20px
    // stroke lines up with the scan rectangle.
    val strokeWidth = 20f
    val halfStrokeWidth = strokeWidth / 2
    // Both sizes are in pixels. The brackets are centred on the configuration's screen size, which
    // matches how getFramingTopOffset centres the label.
    val frameSize = remember(framingSize) { ComposeSize(framingSize.toFloat(), framingSize.toFloat()) }
    val screenSize = remember(density, configuration) {
        with(density) {
            ComposeSize(configuration.screenWidthDp.dp.toPx(), configuration.screenHeightDp.dp.toPx())
        }
    }
    // The draw lambda is remembered, so the geometry is only captured again when one of these
    // inputs changes.
    val drawer = remember(framingSize, screenSize, frameSize, halfStrokeWidth, color) {
        CornersDrawer(screenSize, frameSize, halfStrokeWidth, framingSize, color)
    }
    Canvas(modifier = Modifier.fillMaxSize(), onDraw = drawer)
}

/**
 * Returns the onDraw lambda for the Canvas. For example, on a 1080x2340 screen with a 743px frame,
 * left = (1080 - 743) / 2 - 10 = 158.5 and right = 168.5 + 743 + 10 = 921.5, and each bracket arm
 * is 743 * 0.25 = 185.75px long.
 */
private fun CornersDrawer(
    screenSize: ComposeSize,
    frameSize: ComposeSize,
    halfStrokeWidth: Float,
    framingSize: Int,
    color: Color
): DrawScope.() -> Unit = {
    val left = (screenSize.width - frameSize.width) / 2 - halfStrokeWidth
    val top = (screenSize.height - frameSize.height) / 2 - halfStrokeWidth
    val right = (screenSize.width - frameSize.width) / 2 + frameSize.width + halfStrokeWidth
    val bottom = (screenSize.height - frameSize.height) / 2 + frameSize.height + halfStrokeWidth
    val cornersPath = createCornersPath(left, top, right, bottom, (framingSize * 0.25).toFloat())

    drawPath(path = cornersPath, color = color, style = Stroke(width = 20f))
}

/**
 * Builds four open L shapes. Each moveTo starts a new subpath, so the corners are not joined to
 * each other. Each L starts at the end of one arm, runs to the corner point, and then runs out
 * along the other edge by cornerWidth.
 */
private fun createCornersPath(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    cornerWidth: Float,
): Path {
    return Path().apply {
        // Top Left
        moveTo(left, top + cornerWidth)
        lineTo(left, top)
        lineTo(left + cornerWidth, top)

        // Top Right
        moveTo(right - cornerWidth, top)
        lineTo(right, top)
        lineTo(right, top + cornerWidth)

        // Bottom Left
        moveTo(left, bottom - cornerWidth)
        lineTo(left, bottom)
        lineTo(left + cornerWidth, bottom)

        // Bottom Right
        moveTo(right - cornerWidth, bottom)
        lineTo(right, bottom)
        lineTo(right, bottom - cornerWidth)
    }
}
