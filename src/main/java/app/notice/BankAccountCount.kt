package app.notice

import F1.c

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
