/*
 * Gson response pairing a looked-up SBP bank with a bank account; either one is null when absent.
 */
package payment.model

import com.google.gson.annotations.SerializedName
import welrera.ru.repository.bankaccounts.datamodel.BankAccount

data class SbpBankByIdResponse (
        @SerializedName("SbpBank")
        val sbpBank : SbpBank? = null,
        @SerializedName("FlBankAccount")
        val flBankAccount: BankAccount? = null,
)
