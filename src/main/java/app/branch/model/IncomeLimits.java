/*
 * Gson wrapper for the JSON "Limits" object, exposing only its "Income" member as the per-partner
 * limit set.
 */
package app.branch.model;

import com.google.gson.annotations.SerializedName;

public class IncomeLimits {

    @SerializedName("Income")
    private PartnerLimits income;

    public PartnerLimits getIncome() {
        return income;
    }

    public void setIncome(PartnerLimits income) {
        this.income = income;
    }
}
