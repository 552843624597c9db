package welrera.ru.commonapp.dataModel.tariffs;

/**
 * The four-argument constructor leaves changeTomorrow false. includeAssistent is a Boolean and
 * stays null unless it is set.
 */
public class TariffSubscriptionRequest {

    @F1.c("TariffId")
    String tariffId;

    @F1.c("UserId")
    String userId;

    @F1.c("CompanyId")
    String companyId;

    @F1.c("IncludeAssistent")
    Boolean includeAssistent;

    /**
     * Primitive with an explicit false default, so it is always sent as a value, never null.
     */
    @F1.c("ChangeTomorrow")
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
