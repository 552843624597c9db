/*
 * Helpers for Random: bit extraction, range checks and inclusive-range sampling.
 */
package random


// Upper [bitCount] bits of this value, 0 when bitCount is 0
fun Int.takeUpperBits(bitCount: Int): Int =
    ushr(32 - bitCount) and (-bitCount).shr(31)

internal fun boundsErrorMessage(from: Any, until: Any): String =
    "Random range is empty: [$from, $until)."

internal fun checkRangeBounds(from: Int, until: Int) {
    require(until > from) { boundsErrorMessage(from, until) }
}

/**
 * An inclusive 1..6 becomes nextInt(1, 7); a range ending at Int.MAX_VALUE shifts down by one, and
 * the full Int range uses nextInt().
 */
fun Random.nextInt(range: IntRange): Int {
    if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")
    return if (range.last < Int.MAX_VALUE) nextInt(range.first, range.last + 1) else
        if (range.first > Int.MIN_VALUE) nextInt(range.first - 1, range.last) + 1 else nextInt()
}

/**
 * Floor of log base 2, so 8 gives 3 and 0 gives -1.
 */
internal fun log2(value: Int): Int = 31 - value.countLeadingZeroBits()
