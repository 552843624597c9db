/*
 * Integer helpers: the sign of a Long as -1, 0 or 1, and rounding of a Double or Float to Int,
 * which throws IllegalArgumentException on NaN.
 */
package rounding

internal object RoundingFunctions {
    @JvmStatic
    fun signumLong(value: Long): Int {
        return if (value < 0L) -1 else if (value > 0L) 1 else 0
    }

    @JvmStatic
    fun roundDoubleImpl(value: Double): Int {
        // Example: 3e9 gives Int.MAX_VALUE, -3e9 gives Int.MIN_VALUE, and 2.5 gives 3.
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        // Values outside the Int range are clamped to its bounds
        return if (value > 2.147483647E9) Int.MAX_VALUE else if (value < -2.147483648E9) Int.MIN_VALUE else Math.round(value).toInt()
    }

    @JvmStatic
    fun roundFloatImpl(value: Float): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        // Math.round on a Float already returns an Int and saturates at the Int bounds. Halves
        // round up, so 2.5f gives 3 and -2.5f gives -2.
        return Math.round(value)
    }
}
