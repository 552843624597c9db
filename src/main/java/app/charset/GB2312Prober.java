package app.charset;

public class GB2312Prober extends CharsetProber {
   @Override
   protected int getOrder(byte[] bytes, int offset) {
      int first = bytes[offset] & 255;
      if (first >= 161) {
         // Rows of 94 start at byte 161; bytes 162 and 162 give order 95.
         return (first - 161) * 94 + (bytes[offset + 1] & 255) - 161;
      }

      return -1;
   }
}
