/*
 * Function0 that forwards invoke to one of four static RecordingView helpers chosen by variant,
 * passing the stored view and returning the helper's result. Ids 0 to 2 select deleteAction,
 * pauseAction and createAnimator, while 3 and any other value go to discardRecordingAction.
 */
package unnamed;

import com.brarotro.conversations.sdk.ui.chat.input.recording.RecordingView;

import kotlin.jvm.functions.Function0;

public final class RecordingActionLambda implements Function0 {
    public final RecordingView view;
    public final int variant;

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return RecordingView.deleteAction(this.view);
            case 1:
                return RecordingView.pauseAction(this.view);
            case 2:
                return RecordingView.createAnimator(this.view);
            default:
                return RecordingView.discardRecordingAction(this.view);
        }
    }

    public RecordingActionLambda(
            RecordingView recordingView,
            int id
    ) {
        this.variant = id;
        this.view = recordingView;
    }
}
