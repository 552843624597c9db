/*
 * Gson model of one branch point, holding contact data, coordinates and a nested WorkingSchedule.
 * getPartnerLimitText picks a limit text from a PartnerLimits object by the point's partner name.
 * getTodayHours builds today's hours from the schedule. Distance is filled in afterwards through
 * setDistance.
 */
package app.branch.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tax.model.BaseModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import com.google.gson.annotations.SerializedName;

/**
 * Model to hold information about point
 */

public class LocationPoint extends BaseModel {

    @SerializedName("id")
    private Integer branchId;
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    @SerializedName("phone")
    private String phone;
    @SerializedName("partner")
    private String partner;
    @SerializedName("shortName")
    private String shortName;
    @SerializedName("location")
    private Location2 location;
    @SerializedName("workingSchedule")
    private WorkingSchedule workingSchedule;

    /**
     * Has no SerializedName, so Gson maps it only from a "distance" key. Otherwise it stays 0.0
     * until setDistance is called.
     */
    private double distance;

    @Nullable
    public String getAddress() {
        return address;
    }

    public double getDistance() {
        return distance;
    }

    @Nullable
    public Integer getBranchId() {
        return branchId;
    }

    /**
     * Matches the partner name exactly against five labels, each tied to one PartnerLimits getter,
     * and returns that Limit's default text. A null or unmatched name keeps the fixed fallback
     * text. For example, a partner equal to the third label yields
     * limits.getMkb().getDefaultText().
     */
    public String getPartnerLimitText(PartnerLimits limits) {
        final String partnerName = this.partner;
        String result = "нет данных";
        if (partnerName != null) {
            switch (partnerName) {
                case "Юнистрим (Мегафон)":
                    result = limits.getMegafon().getDefaultText();
                    break;
                case "Юнистрим":
                    result = limits.getUnistrim().getDefaultText();
                    break;
                case "МКБ":
                    result = limits.getMkb().getDefaultText();
                    break;
                case "Бинбанк":
                    result = limits.getBinBank().getDefaultText();
                    break;
                case "Теле2":
                    result = limits.getTele2().getDefaultText();
                    break;
            }
        }
        return result;
    }

    @Nullable
    public Location2 getLocation() {
        return location;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getPartner() {
        return partner;
    }

    @Nullable
    public String getPhone() {
        return phone;
    }

    @Nullable
    public String getShortName() {
        return shortName;
    }

    /**
     * Builds "open - close" for today from the structured hours, falling back to the CRM text when
     * there is no list.
     */
    @NonNull
    public String getTodayHours() {
        StringBuilder builder = new StringBuilder();
        List<DaySchedule> list = workingSchedule.getWorkingHours();
        // A null or empty list means there are no structured hours. The CRM string is then
        // returned as is, or an empty string when it is null too.
        if (list == null || list.size() == 0) {
            String crmHours = workingSchedule.getCrmWorkingHours();
            return crmHours != null ? crmHours : "";
        }
        Calendar calendar = Calendar.getInstance();
        // Pattern "E" with Locale.ENGLISH gives short names like "Mon" whatever the device
        // language is. The device's default time zone decides which day counts as today.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E", Locale.ENGLISH);
        String currentWeekday = simpleDateFormat.format(calendar.getTime());
        // Each entry whose weekday matches is appended in list order with no separator between
        // entries. With no match the result is an empty string.
        for (DaySchedule schedule : list) {
            if (schedule.getWeekday().equals(currentWeekday)) {
                builder.append(schedule.getOpen());
                builder.append(" - ");
                builder.append(schedule.getClose());
            }
        }
        return builder.toString();
    }

    @Nullable
    public WorkingSchedule getWorkingSchedule() {
        return workingSchedule;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    public void setLocation(Location2 location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setWorkingSchedule(WorkingSchedule workingSchedule) {
        this.workingSchedule = workingSchedule;

    }
}
