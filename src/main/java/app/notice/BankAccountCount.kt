/*
 * Gson model pairing a bank account id with a count that defaults to 0 when absent.
 */
package app.notice

import com.google.gson.annotations.SerializedName

class BankAccountCount() {
    @SerializedName("BankAccountId")
    private lateinit var bankAccountId: String

    @SerializedName("Count")
    private var count = 0

    fun getBankAccountId() = bankAccountId

    fun getCount() = count
}
