package app.charset;

public class GB2312Prober extends CharsetProber {
   @Override
   protected int getOrder(byte[] bytes, int offset) {
      int first = bytes[offset] & 255;
      if (first >= 176) {
         // Hanzi rows of 94 start at byte 176; bytes 177 and 162 give order 95.
         return (first - 176) * 94 + (bytes[offset + 1] & 255) - 161;
      }

      return -1;
   }
}
