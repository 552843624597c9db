package random

import java.io.Serializable

/**
 * Represents an abstract pseudo-random number generator.
 */
abstract class Random {

    /**
     * Returns an Int random number with at most [bitCount] bits.
     */
    abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns an Int random number between [Int.MIN_VALUE] (inclusive) and [Int.MAX_VALUE] (inclusive).
     */
    abstract fun nextInt(): Int

    /**
     * Returns an Int random number between 0 (inclusive) and [until] (exclusive). [until] must be positive.
     */
    abstract fun nextInt(until: Int): Int

    /**
     * Returns an Int random number between [from] (inclusive) and [until] (exclusive). [until] must be greater than [from].
     */
    open fun nextInt(from: Int, until: Int): Int {
        // Throws IllegalArgumentException when until <= from, before drawing anything.
        checkRangeBounds(from, until)

        val n = until - from
        // Example: from = -10, until = Int.MAX_VALUE overflows n to a negative value, so the loop
        // below handles it.
        if (n > 0 || n == Int.MIN_VALUE) {
            // Range width fits into an Int, or is exactly 2^31
            if ((n and -n) == n) { // n is a power of 2
                // For n = 8, log2 gives 3, so nextBits returns 0..7.
                val bits = nextBits(log2(n))
                return from + bits
            }

            var v: Int
            // Retries when bits falls in the last incomplete block of n values, where the sum
            // overflows negative; this keeps every remainder equally likely.
            do {
                val bits = nextInt() ushr 1
                v = bits % n
            } while (bits - v + (n - 1) < 0)
            return from + v
        }

        // The width is above 2^31, so each draw lands in range with probability over one half.
        var v: Int
        do {
            v = nextInt()
        } while (v !in from until until)
        return v
    }
    /**
     * The default random number generator.
     */
    companion object Default : Random(), Serializable {
        private val defaultRandom: Random = ThreadLocalRandomSource()

        private object Serialized : Serializable {
            private const val serialVersionUID: Long = 0L

            // Deserialization yields the same Default object.
            private fun readResolve(): Any = Default
        }

        /**
         * Serializes [Default] as the [Serialized] proxy, which resolves back to [Default].
         */
        private fun writeReplace(): Any = Serialized

        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)

        override fun nextInt(): Int = defaultRandom.nextInt()

        override fun nextInt(until: Int): Int = defaultRandom.nextInt(until)

        override fun nextInt(from: Int, until: Int): Int = defaultRandom.nextInt(from, until)
    }
}
