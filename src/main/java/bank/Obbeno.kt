package bank

data class Obbeno(
    val banks: List<Bank>
) {

    fun findBank(bankCode: String) = banks.firstOrNull { it.code == bankCode }

    /**
     * This is also true with no banks, and only the code "Welrera" counts as the own bank.
     */
    fun isOnlyOwnBank() =
        banks.isEmpty() || banks.all { it.code == "Welrera" }

    companion object
}
