/*
 * Gson model of a rating payload: flags, a timestamp, rating indexes, two lists of unwanted
 * companies, a status string and a suspend date read through DateAdapter. Callers read the raw
 * fields through getters. isConnected and isSuspended derive a connection state from paid, status
 * and suspendDate, and isRestricted is true when either of them is.
 */
package welrera.ru.repository.seltevia.belriTraDataModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import ru.welrera.core.network.adapters.DateAdapter;

public class BelriTraData {
    @SerializedName("Fiasko")
    Boolean fiasko;

    @SerializedName("Timestamp")
    String timestamp;

    @SerializedName("Indexes")
    List<BusinessIndex> indexes;

    @SerializedName("BlackUnwantedCompanyList")
    List<UnwantedCompany> blackUnwantedCompanies;

    @SerializedName("GrayUnwantedCompanyList")
    List<UnwantedCompany> grayUnwantedCompanies;

    @SerializedName("Paid")
    Boolean paid;

    @SerializedName("InCheck")
    Boolean inCheck;

    @SerializedName("AllowShare")
    Boolean allowShare;

    @SerializedName("Status")
    private String status;

    @SerializedName("JustForCompanies")
    List<String> justForCompanies;

    @JsonAdapter(DateAdapter.class)
    @SerializedName("SuspendDate")
    Date suspendDate;

    public List<UnwantedCompany> getBlackUnwantedCompanies() {
        return blackUnwantedCompanies;
    }

    public List<UnwantedCompany> getGrayUnwantedCompanies() {
        return grayUnwantedCompanies;
    }

    public Boolean getInCheck() {
        return inCheck;
    }

    /**
     * A missing index list gives a new empty list on each call, so callers never get null here,
     * but items added to that list are not kept.
     */
    public List<BusinessIndex> getIndexes() {
        return indexes == null ? new ArrayList<>() : indexes;
    }

    public Boolean isRestricted() {
        return isSuspended() || isConnected();
    }

    public Boolean getFiasko() {
        return fiasko;
    }

    /**
     * Connected when the paid flag is set or the status matches CONNECTED or DISCONNECTING, so an
     * account that is still disconnecting counts as connected.
     */
    public Boolean isConnected() {
        return paid
                || BelriTraConnectionStatus.CONNECTED.matchesStatus(status)
                || BelriTraConnectionStatus.DISCONNECTING.matchesStatus(status);
    }

    /**
     * A SUSPENDED status alone is not enough; a suspend date must also have been parsed.
     */
    public Boolean isSuspended() {
        return BelriTraConnectionStatus.SUSPENDED.matchesStatus(status) && suspendDate != null;
    }
}
