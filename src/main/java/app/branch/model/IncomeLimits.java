package app.branch.model;

/**
 * Wrapper that holds the per-partner limits read by LocationPoint.getPartnerLimitText.
 */
public class IncomeLimits {

    @F1.c("Income")
    private PartnerLimits income;

    public PartnerLimits getIncome() {
        return income;
    }

    public void setIncome(PartnerLimits income) {
        this.income = income;
    }
}
