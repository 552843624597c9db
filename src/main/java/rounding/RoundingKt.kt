/*
 * Public top-level wrappers that pass each call unchanged to the internal RoundingFunctions, so
 * these helpers can be reached from outside the module.
 */
package rounding

public fun signumLong(value: Long): Int {
    return RoundingFunctions.signumLong(value);
}

public fun roundDoubleImpl(value: Double): Int {
    return RoundingFunctions.roundDoubleImpl(value);
}

public fun roundFloatImpl(value: Float): Int {
    return RoundingFunctions.roundFloatImpl(value);
}
