package app.notice

import com.google.gson.annotations.SerializedName as c

/**
 * Same fields as BankAccountCount; an unset bankAccountId throws when read.
 */
class BankAccountCountItem {

    @c("BankAccountId")
    private lateinit var bankAccountId: String

    @c("Count")
    private var count = 0

    fun getBankAccountId() = bankAccountId

    fun getCount() = count
}
