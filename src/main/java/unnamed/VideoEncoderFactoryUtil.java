/*
 * Static helpers over a WebRTC encoder factory: one forwards the supported-codec query, and the
 * other always returns a null encoder selector.
 */
package unnamed;

import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoEncoderFactory;

public abstract class VideoEncoderFactoryUtil {
   public static VideoCodecInfo[] getSupportedCodecs(VideoEncoderFactory videoEncoderFactory) {
      return videoEncoderFactory.getSupportedCodecs();
   }

   public static VideoEncoderFactory.VideoEncoderSelector getEncoderSelector(VideoEncoderFactory videoEncoderFactory) {
      return null;
   }
}
