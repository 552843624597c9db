package app.model.replenishment

/**
 * Every partner limit defaults to null, so any may be absent.
 */
class IncomeLimit(
    @F1.c("BinBank") val binBank: Limit? = null,
    @F1.c("MKB") val mkb: Limit? = null,
    @F1.c("Unistrim") val unistrim: Limit? = null,
    @F1.c("Tele2") val tele2: Limit? = null,
    @F1.c("Megafon") val megafon: Limit? = null
)
