/*
 * Stand-in for rm.com.audiowave.AudioWaveView (the audiowave view library, not served here): a plain
 * view that draws the amplitude bars of raw audio bytes and colours the played part by progress.
 * Only the members the project calls are here: progress, setRawData, redrawData.
 */
package rm.com.audiowave

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs
import kotlin.math.max

class AudioWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** Played part of the wave, in percent (0–100). */
    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    /** Colour of the bars not played yet. */
    var waveColor: Int = Color.GRAY

    /** Colour of the bars already played. */
    var progressColor: Int = Color.BLACK

    private val chunkWidth = resources.displayMetrics.density * 2
    private val chunkSpacing = resources.displayMetrics.density
    private val minChunkHeight = resources.displayMetrics.density * 2

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND }

    // Peak amplitude per bar, 0..1.
    private var chunks: FloatArray = FloatArray(0)
    private var raw: ByteArray = ByteArray(0)

    // Height scale of the bars while they are (re)drawn in.
    private var drawFraction: Float = 1f

    /** Takes the raw audio bytes; the bars are computed for the current width. */
    fun setRawData(raw: ByteArray) {
        // The bars appear at once in this stub, computed on the calling thread; the audiowave view
        // downsamples the bytes off the main thread and animates the bars in.
        this.raw = raw
        chunks = computeChunks(raw, width)
        drawFraction = 1f
        invalidate()
    }

    /** Redraws the bars scaled by [progress] (0..1), as an animator fraction. */
    fun redrawData(progress: Float) {
        drawFraction = progress.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) chunks = computeChunks(raw, w)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val defaultHeight = (resources.displayMetrics.density * 32).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(defaultHeight, heightMeasureSpec),
        )
    }

    /**
     * This stub only draws: touching it does not move progress, unlike the audiowave view, where a
     * touch changes progress and tells its listener.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (chunks.isEmpty()) return
        val centerY = height / 2f
        val maxHalf = (height - paddingTop - paddingBottom) / 2f
        val playedUntil = chunks.size * progress / 100f
        paint.strokeWidth = chunkWidth
        chunks.forEachIndexed { index, amplitude ->
            val x = paddingLeft + index * (chunkWidth + chunkSpacing) + chunkWidth / 2
            val half = max(minChunkHeight / 2, amplitude * maxHalf * drawFraction)
            paint.color = if (index < playedUntil) progressColor else waveColor
            canvas.drawLine(x, centerY - half, x, centerY + half, paint)
        }
    }

    private fun computeChunks(raw: ByteArray, viewWidth: Int): FloatArray {
        val usable = viewWidth - paddingLeft - paddingRight
        if (raw.isEmpty() || usable <= 0) return FloatArray(0)
        val count = max(1, (usable / (chunkWidth + chunkSpacing)).toInt())
        val perChunk = max(1, raw.size / count)
        val result = FloatArray(minOf(count, raw.size))
        for (i in result.indices) {
            var peak = 0
            val start = i * perChunk
            val end = minOf(raw.size, start + perChunk)
            for (j in start until end) peak = max(peak, abs(raw[j].toInt()))
            result[i] = peak / 128f
        }
        return result
    }
}
