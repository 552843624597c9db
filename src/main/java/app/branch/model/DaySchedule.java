/*
 * Gson-mapped opening hours for one day of a branch schedule, read as nullable strings.
 * LocationPoint.getTodayHours joins open and close for the entry whose weekday is today.
 */
package app.branch.model;

import androidx.annotation.Nullable;

import app.tax.model.BaseModel;
import com.google.gson.annotations.SerializedName;

public class DaySchedule extends BaseModel {

    /**
     * Compared with equals against the English short day name, such as "Mon", so only that exact
     * form selects an entry.
     */
    @SerializedName("weekday")
    private String weekday;
    @SerializedName("date")
    private String date;
    @SerializedName("open")
    private String open;
    @SerializedName("close")
    private String close;

    @Nullable
    public String getClose() {
        return close;
    }

    @Nullable
    public String getDate() {
        return date;
    }

    @Nullable
    public String getOpen() {
        return open;
    }

    @Nullable
    public String getWeekday() {
        return weekday;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }
}
