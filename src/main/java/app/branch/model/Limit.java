/*
 * Gson model of one partner's limits: three optional integer caps (per operation, per day and per
 * month) plus a ready-made text.
 */
package app.branch.model;

import app.tax.model.BaseModel;
import com.google.gson.annotations.SerializedName;

public class Limit extends BaseModel {

    @SerializedName("PerOne")
    private Integer perOne;
    @SerializedName("PerDay")
    private Integer perDay;
    @SerializedName("PerMonth")
    private Integer perMonth;
    /**
     * Returned by LocationPoint.getPartnerLimitText as the display text for a matched partner.
     */
    @SerializedName("DefaultText")
    private String defaultText;

    public String getDefaultText() {
        return defaultText;
    }

    public Integer getPerDay() {
        return perDay;
    }

    public Integer getPerMonth() {
        return perMonth;
    }

    public Integer getPerOne() {
        return perOne;
    }
}
