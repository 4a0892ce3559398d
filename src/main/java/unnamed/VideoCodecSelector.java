/*
 * createEncoderInfo ignores the selector and both ints and always returns null.
 */
package unnamed;

import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoEncoderFactory;

public abstract class VideoCodecSelector {
   public static VideoCodecInfo createEncoderInfo(VideoEncoderFactory.VideoEncoderSelector selector, int i, int i2) {
      return null;
   }
}
