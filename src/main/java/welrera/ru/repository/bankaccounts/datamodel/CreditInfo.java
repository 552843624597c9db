package welrera.ru.repository.bankaccounts.datamodel;

import androidx.annotation.Nullable;

import java.util.Date;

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

    public Double getLimit() {
        return limit;
    }

    public Double getLimitFree() {
        return limitFree;
    }

    public Double getMinPayment() {
        return minPayment;
    }

    /**
     * A missing next limit reads as 0.0, so the comparison in isNextLimitActive never unboxes
     * null.
     */
    public Double getNextLimit() {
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
     * True only when a start date is present and the next limit is above zero. For example, a set
     * date with a null or 0 limit gives false, and a null date with a limit of 50000 also gives
     * false.
     */
    public Boolean isNextLimitActive() {
        return (nextLimitStartDate != null && getNextLimit() > 0);
    }

    /**
     * The debt parts, minimum payment parts, status and minimum payment date have no getters, so
     * only this package reads them.
     */
    @F1.c("DebtCredit")
    Double debtCredit;

    @F1.c("DebtPercent")
    Double debtPercent;

    @F1.c("DebtPeny")
    Double debtPeny;

    @F1.c("DebtPrsr")
    Double debtPrsr;

    @F1.c("DocNumber")
    String docNumber;

    @F1.c("Id")
    String id;

    @F1.c("Limit")
    Double limit;

    @F1.c("LimitFree")
    Double limitFree;

    @F1.c("MinPayment")
    Double minPayment;

    @F1.c("MinPaymentCredit")
    Double minPaymentCredit;

    @F1.c("MinPaymentPercent")
    Double minPaymentPercent;

    @F1.c("Rate")
    Double rate;

    @F1.c("Status")
    String status;

    @F1.c("TotalDebt")
    Double totalDebt;

    @F1.c("MinPaymentDate")
    @Nullable
    Date minPaymentDate;

    @F1.c("CreatedDate")
    @Nullable
    Date createdDate;

    @F1.c("NextLimitStartDate")
    @Nullable
    Date nextLimitStartDate;

    @F1.c("ContractEndDate")
    Date contractEndDate;

    @F1.c("NextLimit")
    Double nextLimit;

    @F1.c("OverdueDebt")
    Double overdueDebt;
}
