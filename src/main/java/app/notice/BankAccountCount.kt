package app.notice

import com.google.gson.annotations.SerializedName as c

/**
 * count is 0 until set; reading an unset bankAccountId throws.
 */
class BankAccountCount() {
    @c("BankAccountId")
    private lateinit var bankAccountId: String

    @c("Count")
    private var count = 0

    fun getBankAccountId() = bankAccountId

    fun getCount() = count
}
