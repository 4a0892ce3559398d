/*
 * Writes one WebSocket frame to the wrapped stream in client form: a header byte, a masked length
 * field, four random mask bytes, then the payload XORed with the mask.
 */
package unnamed;

import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.FilterOutputStream;
import java.io.OutputStream;

public final class WebSocketFrameOutputStream extends FilterOutputStream {
   public final void writeFrame(WebSocketFrame frame) {
      try {
         // In the first byte, FIN is 0x80 and RSV1 to RSV3 are 0x40, 0x20 and 0x10, while the
         // opcode fills the low four bits.
         int b1 = frame.getFin() ? 0x80 : 0x00;
         if (frame.getRsv1()) {
            b1 = 0x40 | b1;
         }
         if (frame.getRsv2()) {
            b1 = 0x20 | b1;
         }
         if (frame.getRsv3()) {
            b1 = 0x10 | b1;
         }

         this.write((b1) | (frame.getOpcode() & 0xf));
         
         int payloadLength = frame.getPayloadLength();
         // The 0x80 bit marks the payload as masked. 0xfe and 0xff are that bit plus 126 or 127,
         // announcing a 2-byte or 8-byte length, so a 200-byte payload writes 0xfe, 0x00, 0xc8.
         if (payloadLength <= 0x7d) {
            payloadLength |= 0x80;
            this.write(payloadLength);
         } else if (payloadLength <= 0xffff) {
            this.write(0xfe);
         } else {
            this.write(0xff);
         }

         payloadLength = frame.getPayloadLength();
         if (payloadLength > 0x7d) {
            if (payloadLength <= 0xffff) {
               this.write((payloadLength >> 8) & 0xff);
               this.write((payloadLength) & 0xff);
            } else {
               // The length is an int, so the upper four of the eight length bytes are zero.
               this.write(0);
               this.write(0);
               this.write(0);
               this.write(0);
               this.write((payloadLength >> 24) & 0xff);
               this.write((payloadLength >> 16) & 0xff);
               this.write((payloadLength >> 8) & 0xff);
               this.write((payloadLength) & 0xff);
            }
         }

         byte[] mask = new byte[4];
         RandomSource.random.nextBytes(mask);
         this.write(mask);

         byte[] payload = frame.getPayload();
         if (payload != null) {
            for (int i = 0; i < payload.length; i++) {
               // Byte i is XORed with mask byte i % 4, and a null payload sends only the header
               // and mask.
               byte maskedByte = (byte) (payload[i] ^ mask[i % 4]);
               this.write(maskedByte & 0xff);
            }
         }
      } catch (Throwable throwable) {
         throw rethrowUnchecked(throwable);
      }
   }
   public WebSocketFrameOutputStream(OutputStream outputStream) {
      super(outputStream);
   }
   
   /**
    * Throws any caught exception, checked or not, without declaring it, through an unchecked
    * erased cast. The RuntimeException return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
    throw (T)throwable;
}
   
}
