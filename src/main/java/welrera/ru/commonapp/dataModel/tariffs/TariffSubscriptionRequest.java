/*
 * Request body naming a tariff, a user and a company. It is built with the full constructor or
 * with the empty one plus setters, and Gson serializes it.
 */
package welrera.ru.commonapp.dataModel.tariffs;

import com.google.gson.annotations.SerializedName;

public class TariffSubscriptionRequest {

    @SerializedName("TariffId")
    String tariffId;

    @SerializedName("UserId")
    String userId;

    @SerializedName("CompanyId")
    String companyId;

    /**
     * Boxed Boolean, left null by the empty constructor. By default Gson leaves null fields out of
     * its output unless serializeNulls is set.
     */
    @SerializedName("IncludeAssistent")
    Boolean includeAssistent;

    /**
     * A primitive that defaults to false, so it is always written, even if the setter is never
     * called.
     */
    @SerializedName("ChangeTomorrow")
    boolean changeTomorrow = false;

    public TariffSubscriptionRequest() {
    }

    public void setChangeTomorrow(boolean changeTomorrow) {
        this.changeTomorrow = changeTomorrow;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setIncludeAssistent(Boolean includeAssistent) {
        this.includeAssistent = includeAssistent;
    }

    public void setTariffId(String tariffId) {
        this.tariffId = tariffId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public TariffSubscriptionRequest(String tariffId, String userId, String companyId, Boolean includeAssistent) {
        this.tariffId = tariffId;
        this.userId = userId;
        this.companyId = companyId;
        this.includeAssistent = includeAssistent;
    }
}
