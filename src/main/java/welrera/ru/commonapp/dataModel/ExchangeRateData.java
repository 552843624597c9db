/*
 * Carries one exchange-rate record that Gson maps from JSON: currency, direction, rate, best rate,
 * amount, volume, timestamp and whether it came from the exchange. ExchangeRateItem extends it
 * with a key, so these fields are shared by both shapes. Every getter returns the stored value as
 * is, with no defaults.
 */
package welrera.ru.commonapp.dataModel;

import java.util.Date;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExchangeRateData {

    /**
     * Amount, best rate, rate and volume are boxed Double, so a key missing from the JSON leaves
     * them null, and callers that unbox them must check for null first.
     */
    @Expose
    @SerializedName("Amount")
    private Double amount;

    @Expose
    @SerializedName("BestRate")
    private Double bestRate;

    @Expose
    @SerializedName("Currency")
    private String currency;

    @Expose
    @SerializedName("Direction")
    private String direction;

    /**
     * Unlike the numeric fields this is a primitive, so an absent key reads as false, not null.
     */
    @Expose
    @SerializedName("FromExchange")
    private boolean fromExchange;

    @Expose
    @SerializedName("Rate")
    private Double rate;

    /**
     * Gson parses this with the date format its builder is set up with.
     */
    @Expose
    @SerializedName("Timestamp")
    private Date timestamp;

    @Expose
    @SerializedName("Volume")
    private Double volume;

    public Double getAmount() {
        return amount;
    }
    public Double getBestRate() {
        return bestRate;
    }
    public String getCurrency() {
        return currency;
    }
    public String getDirection() {
        return direction;
    }
    public Double getRate() {
        return rate;
    }
    public Date getTimestamp() {
        return timestamp;
    }
    public Double getVolume() {
        return volume;
    }
    public boolean isFromExchange() {
        return fromExchange;
    }
    public void setAmount(Double amount) {
        this.amount = amount;
    }
    public void setBestRate(Double bestRate) {
        this.bestRate = bestRate;
    }
    public void setCurrency(String currency) {
        this.currency = currency;
    }
    public void setDirection(String direction) {
        this.direction = direction;
    }
    public void setFromExchange(boolean fromExchange) {
        this.fromExchange = fromExchange;
    }
    public void setRate(Double rate) {
        this.rate = rate;
    }
    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
    public void setVolume(Double volume) {
        this.volume = volume;
    }
}
