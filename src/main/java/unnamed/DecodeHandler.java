/*
 * Handler callback that routes decoder messages to a DecoderThread: a decode message hands its
 * SourceData frame to decode, a preview-failed message requests another preview frame, and other
 * codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.DecoderThread;
import com.journeyapps.barcodescanner.SourceData;

/**
 * Message Handler for DecoderThread.
 */
public final class DecodeHandler implements Handler.Callback {
    public final DecoderThread decoderThread;

    public DecodeHandler(DecoderThread decoderThread) {
        this.decoderThread = decoderThread;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == R.id.zxing_decode) {
            decoderThread.decode((SourceData) message.obj);
        } else if (message.what == R.id.zxing_preview_failed) {
            // Preview failed, ask for the next frame
            decoderThread.requestNextPreview();
        }
        // Returning true for every message, unknown codes included, marks it handled, so the
        // Handler's own handleMessage is not called.
        return true;
    }
}
