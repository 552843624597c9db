/*
 * Holds one exchange-rate entry from JSON: the base and quote currency codes, the rate as a
 * number, a rate type and a trend. Each value has a getter and a setter.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.tax.model.BaseModel;

public class CurrencyRate extends BaseModel {

    @Expose
    @SerializedName("BaseIso")
    private String baseIso;
    @Expose
    @SerializedName("CurrIso")
    private String currIso;
    /**
     * A boxed Double, so a missing rate is null; CurrencyRateText reads the same key as a string
     * instead.
     */
    @Expose
    @SerializedName("CurrRate")
    private Double currRate;
    /**
     * RateType and Trend are kept as raw strings and are not parsed.
     */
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

    public Double getCurrRate() {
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

    public void setCurrRate(Double currRate) {
        this.currRate = currRate;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }
}
