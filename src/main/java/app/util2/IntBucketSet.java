/*
 * Keeps a set of ints spread over 256 buckets chosen by the low 8 bits of each value. Each bucket
 * is a sorted int array whose used length lives in bucketSizes at the same index. add() inserts a
 * value at its sorted position, and contains() binary-searches the one bucket the value maps to.
 * Buckets are created on first use and doubled when full, and nothing is ever removed.
 */
package app.util2;

/**
 * The class implements a simple integer set based on buckets.
 */
public final class IntBucketSet {
    private static final int BUCKET_BITS = 8;
    private static final int BUCKET_INIT_CAPACITY = 16;
    private static final int BUCKET_MASK = (1 << BUCKET_BITS) - 1;

    /**
     * A bucket stays null until the first value with its index arrives; only the first bucketSizes
     * entries of each array are meaningful.
     */
    private final int[][] buckets = new int[1 << BUCKET_BITS][];

    private final int[] bucketSizes = new int[1 << BUCKET_BITS];

    /**
     * Searches only the first toIndex slots and returns the index of the key, or -(insertion point
     * + 1). For example, over [2, 5, 9] with key 6: mid 1 (5 < 6) sets low to 2, mid 2 (9 > 6)
     * sets high to 1, and the result is -3.
     */
    private static int binarySearch(int[] a, int toIndex, int key) {
        int low = 0;
        int high = toIndex - 1;

        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midVal = a[mid];

            if (midVal < key)
                low = mid + 1;
            else if (midVal <= key)
                return mid; // key found
            else
                high = mid - 1;
        }
        return -(low + 1);  // key not found.
    }

    /**
     * Masks to 0..255, negative values included: 300 goes to bucket 44, and -1 goes to bucket 255.
     */
    private static int bucketIndex(int value) { return value & BUCKET_MASK; }

    public void add(int value) {
        int bucketIndex = bucketIndex(value);

        int[] bucket = buckets[bucketIndex];

        // A new bucket starts with 16 slots; its first value needs no search or shifting.
        if (bucket == null) {
            buckets[bucketIndex] = bucket = new int[BUCKET_INIT_CAPACITY];
            bucket[0] = value;

            bucketSizes[bucketIndex]++;
            return;
        }

        int bucketSize = bucketSizes[bucketIndex];

        // Grows before searching so that the shift below always has a free slot at bucketSize; 16
        // slots become 32. A full bucket grows even when the value turns out to be a duplicate.
        if (bucketSize >= bucket.length) {
            final int[] newBucket = new int[bucket.length * 2];
            System.arraycopy(bucket, 0, newBucket, 0, bucket.length);

            buckets[bucketIndex] = bucket = newBucket;
        }

        int index = binarySearch(bucket, bucketSize, value);

        // Only a missing value is inserted, so duplicates leave the bucket unchanged. From the
        // insertion point, each displaced element moves one slot right: adding 6 to [2, 5, 9]
        // gives [2, 5, 6, 9].
        if (index < 0) {
            for (index = -(index + 1); index < bucketSize; ++index) {
                final int prev = bucket[index];
                bucket[index] = value;
                value = prev;
            }
            bucket[bucketSize] = value;
            bucketSizes[bucketIndex]++;
        }
    }

    public boolean contains(int value) {
        final int bucketIndex = bucketIndex(value);
        final int bucketSize = bucketSizes[bucketIndex];
        // Returning early here also avoids passing a still-null bucket to binarySearch.
        if (bucketSize <= 0) return false;

        final int[] bucket = buckets[bucketIndex];
        int index = binarySearch(bucket, bucketSize, value);
        return index >= 0;
    }
}
