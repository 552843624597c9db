/*
 * Holds a bank record that Gson fills into the private fields by their serialized keys. Only the
 * id and the name have getters.
 */
package bank.forms.dto

import com.google.gson.annotations.SerializedName

class BankDto{

    @SerializedName("id")
    private var bankId: String? = null

    @SerializedName("BankCode")
    private var bankCode: String? = null

    @SerializedName("name")
    private var bankName: String? = null

    @SerializedName("formNumber")
    private var formNumber: Double = 0.0

    fun getBankId(): String? {
        return bankId
    }

    fun getBankName(): String? {
        return bankName
    }

}
