/*
 * Gson model of a point's schedule: a per-day DaySchedule list, an open-now flag and a free-text
 * hours string. LocationPoint.getTodayHours reads the list first and uses the text only when the
 * list is null or empty.
 */
package app.branch.model;

import androidx.annotation.Nullable;

import app.tax.model.BaseModel;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class WorkingSchedule extends BaseModel {

    @SerializedName("workingHours")
    private List<DaySchedule> workingHours;
    /**
     * Boxed, so null means the JSON gave no value.
     */
    @SerializedName("openNow")
    private Boolean openNow;
    @SerializedName("crmWorkingHours")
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
