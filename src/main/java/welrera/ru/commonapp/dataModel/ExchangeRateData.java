package welrera.ru.commonapp.dataModel;

import java.util.Date;

/**
 * Amount, rates and volume are Double and may be null. fromExchange is a primitive, so it reads
 * false when never set. The timestamp Date is shared by reference.
 */
public class ExchangeRateData {

    @F1.a_2
    @F1.c("Amount")
    private Double amount;

    @F1.a_2
    @F1.c("BestRate")
    private Double bestRate;

    @F1.a_2
    @F1.c("Currency")
    private String currency;

    @F1.a_2
    @F1.c("Direction")
    private String direction;

    /**
     * Primitive boolean: an absent value cannot be told apart from false.
     */
    @F1.a_2
    @F1.c("FromExchange")
    private boolean fromExchange;

    @F1.a_2
    @F1.c("Rate")
    private Double rate;

    @F1.a_2
    @F1.c("Timestamp")
    private Date timestamp;

    @F1.a_2
    @F1.c("Volume")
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
