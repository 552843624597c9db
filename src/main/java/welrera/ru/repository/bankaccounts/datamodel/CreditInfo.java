/*
 * Gson model of a credit line that holds limits, debt parts, minimum payments and dates. No
 * adapter is declared here, so the Date fields parse with whatever date format the Gson instance
 * is configured with. Every amount is a boxed Double, so a missing key leaves it null.
 */
package welrera.ru.repository.bankaccounts.datamodel;

import androidx.annotation.Nullable;

import java.util.Date;
import com.google.gson.annotations.SerializedName;

public class CreditInfo {

    public Date getContractEndDate() {
        return contractEndDate;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public String getId() {
        return id;
    }

    /**
     * These getters return the values as parsed. Unboxing a missing amount into a primitive double
     * throws NullPointerException.
     */
    public Double getLimit() {
        return limit;
    }

    public Double getLimitFree() {
        return limitFree;
    }

    public Double getMinPayment() {
        return minPayment;
    }

    public Double getNextLimit() {
        // A missing NextLimit reads as 0, which lets isNextLimitActive compare it with zero
        // without unboxing a null.
        return nextLimit == null ? 0 : nextLimit;
    }

    public Date getNextLimitStartDate() {
        return nextLimitStartDate;
    }

    public Double getOverdueDebt() {
        return overdueDebt;
    }

    public Double getRate() {
        return rate;
    }

    public Double getTotalDebt() {
        return totalDebt;
    }

    /**
     * True only when a start date exists and the next limit is above zero. For example, with a
     * start date but no NextLimit, getNextLimit gives 0 and the result is false. The method never
     * returns null despite the boxed type.
     */
    public Boolean isNextLimitActive() {
        return (nextLimitStartDate != null && getNextLimit() > 0);
    }

    @SerializedName("DebtCredit")
    Double debtCredit;

    @SerializedName("DebtPercent")
    Double debtPercent;

    @SerializedName("DebtPeny")
    Double debtPeny;

    @SerializedName("DebtPrsr")
    Double debtPrsr;

    @SerializedName("DocNumber")
    String docNumber;

    @SerializedName("Id")
    String id;

    @SerializedName("Limit")
    Double limit;

    @SerializedName("LimitFree")
    Double limitFree;

    @SerializedName("MinPayment")
    Double minPayment;

    @SerializedName("MinPaymentCredit")
    Double minPaymentCredit;

    @SerializedName("MinPaymentPercent")
    Double minPaymentPercent;

    @SerializedName("Rate")
    Double rate;

    @SerializedName("Status")
    String status;

    @SerializedName("TotalDebt")
    Double totalDebt;

    @SerializedName("MinPaymentDate")
    @Nullable
    Date minPaymentDate;

    @SerializedName("CreatedDate")
    @Nullable
    Date createdDate;

    /**
     * A missing start date leaves this null, and that alone makes isNextLimitActive false whatever
     * the next limit is.
     */
    @SerializedName("NextLimitStartDate")
    @Nullable
    Date nextLimitStartDate;

    @SerializedName("ContractEndDate")
    Date contractEndDate;

    @SerializedName("NextLimit")
    Double nextLimit;

    @SerializedName("OverdueDebt")
    Double overdueDebt;
}
