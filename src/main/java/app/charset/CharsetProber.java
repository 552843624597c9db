/*
 * Base for double-byte charset probes. feed() maps each two-byte character through the subclass's
 * getOrder() and counts known characters and those ranked below 512. getConfidence() turns the
 * frequent-to-rare proportion into a score scaled by typicalDistributionRatio, and reset() clears
 * both counts.
 */
package app.charset;

public abstract class CharsetProber {
   private int frequentCount;
   private int totalCount;
   protected int[] frequencyOrder;
   protected float typicalDistributionRatio;

   public CharsetProber() {
      this.reset();
   }

   public float getConfidence() {
      float confidence = 0.01F;
      if (this.totalCount > 0 && this.frequentCount > 4) {
         if (this.totalCount != this.frequentCount) {
            // Example: 50 frequent of 100 known with a ratio of 3.0 gives 50 / (50 * 3.0) ≈ 0.33.
            // Results of 0.99 or more fall through to the 0.99 cap, and four or fewer frequent
            // hits keep 0.01.
            float ratio = (float)this.frequentCount / ((float)(this.totalCount - this.frequentCount) * this.typicalDistributionRatio);
            if (ratio < 0.99F) {
               return ratio;
            }
         }

         confidence = 0.99F;
      }

      return confidence;
   }

   // Maps a two-byte character to its index in the frequency table, or -1 if it has none.
   protected abstract int getOrder(byte[] bytes, int offset);

   public boolean hasEnoughData() {
      return this.totalCount > 1024;
   }

   public void feed(byte[] bytes, int offset, int length) {
      int order;
      if (length == 2) {
         order = this.getOrder(bytes, offset);
      } else {
         order = -1;
      }

      if (order >= 0) {
         ++this.totalCount;
         // frequencyOrder is read here, so it must be set before a known character is fed; orders
         // past its end count toward the total but never as frequent.
         if (order < this.frequencyOrder.length && 512 > this.frequencyOrder[order]) {
            ++this.frequentCount;
         }
      }

   }

   public void reset() {
      this.totalCount = 0;
      this.frequentCount = 0;
   }
}
