package welrera.ru.commonapp.ui.sbp.confirmation

import java.io.Serializable

/**
 * Each field defaults to an empty string or zero, so the class can be built with no arguments.
 */
data class RefillAccountAnotherBankParams(
    @field:F1.c("BankAccountId")
    private val bankAccountId: String = "",
    @field:F1.c("OperationId")
    private val operationId: String = "",
    @field:F1.c("BankName")
    private val bankName: String = "",
    @field:F1.c("Amount")
    private val amount: Double = 0.0,
    @field:F1.c("Commission")
    private val commission: Double = 0.0,
    @field:F1.c("BankMemberId")
    private val bankMemberId: String = ""
) : Serializable
