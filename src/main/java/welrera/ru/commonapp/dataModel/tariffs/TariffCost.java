/*
 * Holds one cost bracket of a tariff: cost value and type, a From–To range, currency, fixed and
 * minimum commission, limit data and a current value. The public getters turn null numbers into 0,
 * and describeCommission and getPaymentLimitText build display text from these fields.
 */
package welrera.ru.commonapp.dataModel.tariffs;

import java.io.Serializable;

import app.tax.model.BaseModel;
import welrera.ru.utils.MoneyFormatter;
import welrera.ru.utils.StringUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TariffCost extends BaseModel implements Serializable {

    /**
     * These are the two costType values describeCommission recognizes. Any other value, or null,
     * gives an empty description.
     */
    public static class CostTypes {
        public static final String STATIC = "Static";
        public static final String PERCENT = "Percent";
    }

    @Expose
    @SerializedName("CostType")
    String costType;

    @Expose
    @SerializedName("Cost")
    Double cost;

    @Expose
    @SerializedName("From")
    Double from;

    @Expose
    @SerializedName("To")
    Double to;

    @Expose
    @SerializedName("Currency")
    String currency;

    @Expose
    @SerializedName("FixedCommissionPerOperation")
    Double fixedCommissionPerOperation;

    @Expose
    @SerializedName("MinimumConcrete")
    Double minimumConcrete;

    @Expose
    @SerializedName("LimitData")
    TariffPaymentLimits paymentLimitData;

    @Expose
    @SerializedName("LimitType")
    String limitType;

    @Expose
    @SerializedName("CurrentValue")
    Double currentValue;


    private String getCostType() {
        return costType;
    }

    private String getCurrency() {
        return currency;
    }

    /**
     * Returns 0 when Cost is missing, and describeCommission treats 0 as free.
     */
    public double getCost() {
        if (cost == null)
            return 0d;
        return cost;
    }

    public String describeCommission() {

        // A zero or missing cost returns the free label before the type is checked, even for
        // Percent.
        if (getCost() == 0.0) {
            return "Бесплатно";
        }

        String result = "";
        // A null type becomes an empty string, because a switch on a null String would throw.
        switch (getCostType() == null ? "" : getCostType()) {
            case CostTypes.STATIC:
                result = "Комиссия " + MoneyFormatter.formatWithCurrencySymbol(getCost(), getCurrency(), true);
                break;
            // Percent form: with cost 1.5, fixed 30 and minimum 100, the text gives the percent,
            // then " + " and the fixed sum, then a new line with the minimum. Each addition
            // appears only when its value is above zero.
            case CostTypes.PERCENT:
                result = "Комиссия " + StringUtils.formatDecimal(getCost()) + "%";

                if (getFixedCommissionPerOperation() > 0.0)
                    result += " + " + MoneyFormatter.formatWithCurrencySymbol(getFixedCommissionPerOperation(), getCurrency(), true);

                if (getMinimumConcrete() > 0.0)
                    result += ",\nминимум " + MoneyFormatter.formatWithCurrencySymbol(getMinimumConcrete(), getCurrency(), true);
                break;
            default:
        }
        return result;
    }

    public double getCurrentValue() {
        if (currentValue == null)
            return 0d;
        return currentValue;
    }

    public double getFixedCommissionPerOperation() {
        if (fixedCommissionPerOperation == null)
            return 0d;
        return fixedCommissionPerOperation;
    }

    public double getFrom() {
        if (from == null)
            return 0d;
        return from;
    }

    public double getMinimumConcrete() {
        if (minimumConcrete == null)
            return 0d;
        return minimumConcrete;
    }

    /**
     * Ends each mobile payment information line with a newline, so the result ends in one. Without
     * limit data the result is empty.
     */
    public String getPaymentLimitText() {
        if (paymentLimitData != null) {
            StringBuilder sb = new StringBuilder("");
            for (String line : paymentLimitData.getMobilePaymentsInformation()) {
                sb.append(line).append("\n");
            }
            return sb.toString();
        }
        return "";
    }

    public double getTo() {
        if (to == null)
            return 0d;
        return to;
    }
}
