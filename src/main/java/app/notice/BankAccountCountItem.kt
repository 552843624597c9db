/*
 * Same JSON shape as BankAccountCount: an account id and a count, 0 if missing.
 */
package app.notice

import com.google.gson.annotations.SerializedName

class BankAccountCountItem {

    @SerializedName("BankAccountId")
    private lateinit var bankAccountId: String

    @SerializedName("Count")
    private var count = 0

    fun getBankAccountId() = bankAccountId

    fun getCount() = count
}
