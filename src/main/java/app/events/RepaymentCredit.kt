package app.events

import com.google.gson.annotations.SerializedName

/**
 * Body of a credit line repayment: the amount to repay and the bank account it is taken from.
 * Filled field by field after the no-argument constructor.
 */
class RepaymentCredit {
    @SerializedName("Amount")
    var amount: Double = 0.0

    @SerializedName("BankAccountId")
    var bankAccountId: String? = null
}
