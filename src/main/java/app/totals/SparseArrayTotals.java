/*
 * Reduces a SparseIntArray that maps bucket keys to counts into three totals. Two such snapshots
 * can then be subtracted to get the change between them. summarize reads only element 0 of the
 * array it is given, and it returns all zeros when the array or that element is null.
 */
package app.totals;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SparseArrayTotals {

    // Sums the counts of the first array: over all keys, over keys above 16 and over keys above 700.
    @NonNull
    public static Totals summarize(@Nullable SparseIntArray[] array) {
        int total = 0;
        int above16 = 0;
        int above700 = 0;

        // A non-null array must have at least one element, or array[0] throws
        // ArrayIndexOutOfBoundsException.
        if (array != null && array[0] != null) {
            SparseIntArray sparseArray = array[0];
            for (int i = 0; i < sparseArray.size(); i++) {
                int bucket = sparseArray.keyAt(i);
                int count = sparseArray.valueAt(i);

                total += count;

                // Both tests use a strict >, so key 700 counts toward above16 but not above700,
                // and key 16 counts toward neither. For example {10:2, 500:3, 800:1} gives total
                // 6, above16 4 and above700 1.
                if (bucket > 700) {
                    above700 += count;
                }

                if (bucket > 16) {
                    above16 += count;
                }
            }
        }

        return new Totals(total, above16, above700);
    }

    public static class Totals {
        int total;
        int above16;
        int above700;

        public Totals(int total, int above16, int above700) {
            this.total = total;
            this.above16 = above16;
            this.above700 = above700;
        }

        /**
         * Field-by-field difference of this minus between, with no clamping. A later snapshot
         * minus an earlier one gives the counts added in between, and the reverse order gives
         * negatives.
         */
        public Totals subtract(Totals between) {
            int total = this.total - between.getTotal();
            int above16 = this.above16 - between.getAbove16();
            int above700 = this.above700 - between.getAbove700();

            return new Totals(total, above16, above700);
        }

        public int getAbove700() {
            return above700;
        }

        public int getAbove16() {
            return above16;
        }

        public int getTotal() {
            return total;
        }
    }
}
