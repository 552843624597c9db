package app.branch.model;

import androidx.annotation.Nullable;

import app.tax.model.BaseModel;

import java.util.List;

/**
 * getTodayHours prefers workingHours and uses crmWorkingHours only when that list is null or
 * empty. openNow is boxed, so null is a third state.
 */
public class WorkingSchedule extends BaseModel {

    @F1.c("workingHours")
    private List<DaySchedule> workingHours;
    @F1.c("openNow")
    private Boolean openNow;
    @F1.c("crmWorkingHours")
    private String crmWorkingHours;

    @Nullable
    public String getCrmWorkingHours() {
        return crmWorkingHours;
    }

    @Nullable
    public Boolean getOpenNow() {
        return openNow;
    }

    @Nullable
    public List<DaySchedule> getWorkingHours() {
        return workingHours;
    }

    public void setCrmWorkingHours(String crmWorkingHours) {
        this.crmWorkingHours = crmWorkingHours;
    }

    public void setOpenNow(Boolean openNow) {
        this.openNow = openNow;
    }

    public void setWorkingHours(List<DaySchedule> workingHours) {
        this.workingHours = workingHours;
    }
}
