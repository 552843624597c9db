package util.runtime

/**
 * Calculates the final element of a bounded arithmetic progression, i.e. the last element of the progression
 * which is in the range from [start] to [end] in case of a positive [step],
 * or from [end] to [start] in case of a negative [step].
 * The given parameters should satisfy the condition:
 * [step] > 0, or [step] < 0.
 *
 * @param start first element of the progression
 * @param end ending bound for the progression
 * @param step increment, or difference of successive elements in the progression
 * @return the final element of the progression
 */
internal fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    // Example: start 1, end 10, step 4 gives 10 - 1 = 9, the last of 1, 5, 9. With start >= end
    // the result is end.
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    // Example: start 10, end 1, step -4 gives 1 + 1 = 2, the last of 10, 6, 2.
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw kotlin.IllegalArgumentException("Step is zero.")
}

/**
 * Calculates the final element of a bounded arithmetic progression, i.e. the last element of the progression
 * which is in the range from [start] to [end] in case of a positive [step],
 * or from [end] to [start] in case of a negative [step].
 * The given parameters should satisfy the condition:
 * [step] > 0, or [step] < 0.
 *
 * @param start first element of the progression
 * @param end ending bound for the progression
 * @param step increment, or difference of successive elements in the progression
 * @return the final element of the progression
 */
internal fun getProgressionLastElement(start: Long, end: Long, step: Long): Long = when {
    step > 0 -> if (start >= end) end else end - differenceModuloLong(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModuloLong(start, end, -step)
    else -> throw kotlin.IllegalArgumentException("Step is zero.")
}

/**
 * Gives (a - b) mod c in [0, c). Both operands are reduced first, so a - b is never computed
 * directly.
 */
private fun differenceModulo(a: Int, b: Int, c: Int): Int {
    return mod(mod(a, c) - mod(b, c), c)
}

private fun differenceModuloLong(a: Long, b: Long, c: Long): Long {
    return modLong(modLong(a, c) - modLong(b, c), c)
}

/**
 * % keeps the sign of a, so adding b maps the result into [0, b). Example: -3 % 4 = -3 becomes 1.
 */
private fun mod(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

private fun modLong(a: Long, b: Long): Long {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}
