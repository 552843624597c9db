package app.branch.model;

import app.tax.model.BaseModel;

/**
 * Read-only limit values with no setters. The Integer amounts may be null, so unbox them only
 * after a null check.
 */
public class Limit extends BaseModel {

    @F1.c("PerOne")
    private Integer perOne;
    @F1.c("PerDay")
    private Integer perDay;
    @F1.c("PerMonth")
    private Integer perMonth;
    @F1.c("DefaultText")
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
