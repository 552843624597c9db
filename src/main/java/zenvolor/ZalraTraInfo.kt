package zenvolor

/**
 * Plain value holder; equality compares both hasZalraTra and amount, as in any data class.
 */
data class ZalraTraInfo(
    val hasZalraTra: Boolean,
    val amount: Double
)
