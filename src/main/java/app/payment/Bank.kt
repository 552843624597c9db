package app.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The receiver's bank inside an Obdator: its id, BIC, name, correspondent account, the
 * receiver's account number there and the bank code. Every field starts empty and is filled
 * through the setters.
 */
class Bank {
    @Expose
    @SerializedName("Id")
    var id: String? = null

    @Expose
    @SerializedName("Bik")
    var bic: String? = null

    @Expose
    @SerializedName("Name")
    var name: String? = null

    @Expose
    @SerializedName("CorrAccountNumber")
    var correspondentAccount: String? = null

    @Expose
    @SerializedName("AccountNumber")
    var accountNumber: String? = null

    @Expose
    @SerializedName("BankCode")
    var bankCode: String = ""
}
