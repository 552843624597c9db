/*
 * Reads the same exchange-rate keys as CurrencyRate but keeps the rate as text. The getter cuts
 * that text to two digits after the point, and the other accessors return values unchanged.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.tax.model.BaseModel;

public class CurrencyRateText extends BaseModel {

    @Expose
    @SerializedName("BaseIso")
    private String baseIso;
    @Expose
    @SerializedName("CurrIso")
    private String currIso;
    @Expose
    @SerializedName("CurrRate")
    private String currRate;
    @Expose
    @SerializedName("RateType")
    private String rateType;
    @Expose
    @SerializedName("Trend")
    private String trend;

    public String getBaseIso() {
        return baseIso;
    }

    public String getCurrIso() {
        return currIso;
    }

    // Trims the stored rate to at most two digits after the decimal point
    public String getCurrRate() {
        // When there is no point, dot is -1 and i then counts every character; the dot >= 0 test
        // below makes that case a no-op.
        int dot = currRate.indexOf(".");
        int i = currRate.length() - (dot + 1);
        // For example, "74.12345" gives dot 2 and i 5, so 3 characters are cut and "74.12"
        // remains. "1.5" gives i 1 and is left as it is.
        if (dot >= 0 && i > 2) {
            // Truncates without rounding, so "74.129" becomes "74.12". The shortened text is
            // written back into the field, so later calls return the already trimmed value.
            currRate = currRate.substring(0, currRate.length() - (i - 2));
        }
        return currRate;
    }

    public String getRateType() {
        return rateType;
    }

    public String getTrend() {
        return trend;
    }

    public void setBaseIso(String baseIso) {
        this.baseIso = baseIso;
    }

    public void setCurrIso(String currIso) {
        this.currIso = currIso;
    }

    public void setCurrRate(String currRate) {
        this.currRate = currRate;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }
}
