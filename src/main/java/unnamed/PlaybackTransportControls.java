/*
 * Transport controls that reject a zero playback speed before forwarding the speed to the wrapped
 * MediaController.TransportControls.
 */
package unnamed;

import android.media.session.MediaController;

public final class PlaybackTransportControls extends TransportControlsWrapper {
    @Override // unnamed.TransportControlsWrapper
    public final void setPlaybackSpeed(float speed) {
        // Only exactly zero is refused; negative speeds pass through.
        if (speed == 0.0f) {
            throw new IllegalArgumentException("speed must not be zero");
        }
        this.transportControls.setPlaybackSpeed(speed);
    }

    public PlaybackTransportControls(MediaController.TransportControls transportControls) {
        super(transportControls);
    }
}
