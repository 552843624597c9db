/*
 * One sentence: holds the parameters of a refill from another bank, with a Gson wire name on each
 * field and empty or zero defaults, and is Serializable.
 */
package welrera.ru.commonapp.ui.sbp.confirmation

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class RefillAccountAnotherBankParams(
    @field:SerializedName("BankAccountId")
    private val bankAccountId: String = "",
    @field:SerializedName("OperationId")
    private val operationId: String = "",
    @field:SerializedName("BankName")
    private val bankName: String = "",
    @field:SerializedName("Amount")
    private val amount: Double = 0.0,
    @field:SerializedName("Commission")
    private val commission: Double = 0.0,
    @field:SerializedName("BankMemberId")
    private val bankMemberId: String = ""
) : Serializable
