package app.charset;

/**
 * Maps a Shift_JIS lead and trail byte to a table index in rows of 188, with lead bytes 129–159
 * first and then 224–239; e.g. bytes 130, 65 give 188 + 1 = 189.
 */
public class ShiftJisProber extends CharsetProber {
   @Override
   protected int getOrder(byte[] bytes, int offset) {
      int order = bytes[offset] & 255;
      if (order >= 129 && order <= 159) {
         order -= 129;
      } else {
         if (order < 224 || order > 239) {
            return -1;
         }

         order = order - 224 + 31;
      }

      order *= 188;
      int second = bytes[offset + 1] & 255;
      order += second - 64;
      // Trail bytes from 128 up move down one place, so a trail of 128 gives 63, not 64.
      if (second >= 128) {
         --order;
      }

      return order;
   }
}
