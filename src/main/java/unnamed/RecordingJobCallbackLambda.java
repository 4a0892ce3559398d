/*
 * A Function1 that stores a coroutine Job into one of six slots on a captured RecordingView, with
 * kind selecting the slot.
 */
package unnamed;

import com.brarotro.conversations.sdk.ui.chat.input.recording.RecordingView;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

public final class RecordingJobCallbackLambda implements Function1 {
    public final int kind;
    public final RecordingView view;

    public RecordingJobCallbackLambda(RecordingView recordingView, int i) {
        this.kind = i;
        this.view = recordingView;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 4 each name one slot, and any other value, including a negative one, sets the
        // recording-mode job. The argument must be a Job or the cast throws.
        switch (this.kind) {
            case 0:
                return RecordingView.setCancelRecordingJob(this.view, (Job) obj);
            case 1:
                return RecordingView.setStopRecordingJob(this.view, (Job) obj);
            case 2:
                return RecordingView.setDiscardRecordingJob(this.view, (Job) obj);
            case 3:
                return RecordingView.setPlayerErrorsJob(this.view, (Job) obj);
            case 4:
                return RecordingView.setRecorderEventsJob(this.view, (Job) obj);
            default:
                return RecordingView.setRecordingModeJob(this.view, (Job) obj);
        }
    }
}
