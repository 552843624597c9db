package bank.forms.dto

import com.google.gson.annotations.SerializedName as c

/**
 * Only id and name have getters; both stay null until populated.
 */
class BankDto{

    @c("id")
    private var bankId: String? = null

    /**
     * Key is spelled BankCode with a capital, unlike the other lowercase keys.
     */
    @c("BankCode")
    private var bankCode: String? = null

    @c("name")
    private var bankName: String? = null

    @c("formNumber")
    private var formNumber: Double = 0.0

    fun getBankId(): String? {
        return bankId
    }

    fun getBankName(): String? {
        return bankName
    }

}
