package welrera.ru.repository.account

/**
 * RUR is non-null with a default of 0.0; the other currencies are nullable, with null meaning no
 * value.
 */
data class CombinedBalance(
        @F1.c("EUR") val EUR: Double? = null,
        @F1.c("RUR") val RUR: Double = 0.0,
        @F1.c("USD") val USD: Double? = null,
        @F1.c("CNY") val CNY: Double? = null
)
