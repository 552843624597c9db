/*
 * Describes a tariff read from JSON: id, key, name, position, validity dates, promo description
 * link and JSON transforms. isPromo matches the name against a PromoTariff value.
 */
package welrera.ru.commonapp.dataModel.tariffs;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Date;

import app.tax.model.BaseModel;
import welrera.ru.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

public class Tariff extends BaseModel implements Serializable {

    @SerializedName("Id")
    String id;

    @SerializedName("Key")
    String key;

    @SerializedName("Name")
    String name;

    @SerializedName("Position")
    Integer position;

    @SerializedName("StartDate")
    Date startDate;

    @SerializedName("EndDate")
    Date endDate;

    @SerializedName("PromoDescrUrl")
    String promoDescrUrl;

    public Date getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    /**
     * This getter and getPromoDescrUrl never return null: a missing value becomes an empty string,
     * so callers can use string methods directly.
     */
    public String getKey() {
        return StringUtils.defaultIfNull(key, "");
    }

    @SerializedName("JsonTransforms")
    String jsonTransforms;

    public String getPromoDescrUrl() {
        return StringUtils.defaultIfNull(promoDescrUrl, "");
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * Compares by identity the PromoTariff that findByPromoName returns for this name with the
     * given one.
     */
    public boolean isPromo(@NonNull PromoTariff promoTariff) {
        return promoTariff == PromoTariff.findByPromoName(name);
    }
}
