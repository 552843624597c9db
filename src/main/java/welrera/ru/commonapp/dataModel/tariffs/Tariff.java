package welrera.ru.commonapp.dataModel.tariffs;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Date;

import app.tax.model.BaseModel;
import welrera.ru.utils.StringUtils;

public class Tariff extends BaseModel implements Serializable {

    @F1.c("Id")
    String id;

    @F1.c("Key")
    String key;

    @F1.c("Name")
    String name;

    @F1.c("Position")
    Integer position;

    @F1.c("StartDate")
    Date startDate;

    @F1.c("EndDate")
    Date endDate;

    @F1.c("PromoDescrUrl")
    String promoDescrUrl;

    public Date getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    /**
     * getKey and getPromoDescrUrl map null to "", unlike getId and the date getters.
     */
    public String getKey() {
        return StringUtils.defaultIfNull(key, "");
    }

    /**
     * No getter is shown for jsonTransforms.
     */
    @F1.c("JsonTransforms")
    String jsonTransforms;

    public String getPromoDescrUrl() {
        return StringUtils.defaultIfNull(promoDescrUrl, "");
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * Compares by reference with the constant that findByPromoName returns for this tariff's name.
     * It matches only when that lookup returns the given constant.
     */
    public boolean isPromo(@NonNull PromoTariff promoTariff) {
        return promoTariff == PromoTariff.findByPromoName(name);
    }
}
