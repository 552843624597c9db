/*
 * Describes one hold on an account's money, read by Gson over field defaults, and exposes a few of
 * its fields through getters. BankAccount sums getAmountToPayment over its blocks and checks
 * isActive to find active holds.
 */
package welrera.ru.repository.bankaccounts.datamodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Block : Serializable {

    @SerializedName("IsActive")
    @Expose
    private var isActive: Boolean = false

    @SerializedName("IsManualSuspend")
    @Expose
    private var isManualSuspend: Boolean = false

    @SerializedName("LimitOrgName")
    @Expose
    private var limitOrgName: String = ""

    @SerializedName("LimitSource")
    @Expose
    private var limitSource: String = ""

    @SerializedName("Id")
    @Expose
    private var id: String = ""

    @SerializedName("AmountToPayment")
    @Expose
    private var amountToPayment: Double? = 0.0

    @SerializedName("Reason")
    @Expose
    private var reason: String = ""

    @SerializedName("Status")
    @Expose
    private var status: String = ""

    @SerializedName("BankAccountId")
    @Expose
    private var bankAccountId: String = ""

    /**
     * This never returns null despite its type, because a missing or null amount reads as 0.0.
     * That also makes isZeroAmount true and makes BankAccount.getUnblockedBalance return 0.0.
     */
    fun getAmountToPayment(): Double? {
        return amountToPayment ?: 0.0
    }

    fun getReason(): String {
        return reason
    }

    fun isActive(): Boolean {
        return this.isActive
    }

    fun isZeroAmount(): Boolean {
        return getAmountToPayment() == 0.0
    }

    fun isManualSuspend(): Boolean {
        return isManualSuspend
    }

    fun getLimitOrgName(): String {
        return limitOrgName
    }
}
