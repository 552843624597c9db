/*
 * Holds an account payload that Gson fills from the JSON keys CompaniesInfo, UserInfo and
 * CurrentDateTime, and offers lookups over the company list. Both lookups read the list through
 * getCompaniesInfo, so they see whatever Gson or a caller left in it.
 */
package welrera.ru.repository.account;

import app.business.UserInfoDto;
import app.tax.model.BaseModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountInfo extends BaseModel {

    public List<CompaniesInfo> getCompaniesInfo() {
        return companiesInfo;
    }

    /**
     * Scans the list in order and returns the first company whose id equals companyId. With
     * duplicate ids the earlier entry wins, and null means no match.
     */
    public @Nullable
    CompaniesInfo findCompanyById(String companyId) {
        for (CompaniesInfo companyInfo : getCompaniesInfo()) {
            if (companyInfo.getCompanyId().equals(companyId)) {
                return companyInfo;
            }
        }
        return null;
    }

    public @NonNull
    List<CompaniesInfo> getRegistrationCompletedCompanies() {
        // Builds a fresh list, so callers can change the result without touching companiesInfo. A
        // null list gives an empty result.
        List<CompaniesInfo> registrationCompletedCompanies = new ArrayList<>();

        List<CompaniesInfo> companiesInfo = getCompaniesInfo();
        if (companiesInfo == null)
            return new ArrayList<>();
        for (CompaniesInfo info : companiesInfo) {
            // The match on "RegistrationCompleted" is exact and case-sensitive, so any other
            // spelling of the state is left out.
            if (info.getRegistrationState().equals("RegistrationCompleted"))
                registrationCompletedCompanies.add(info);
        }

        return registrationCompletedCompanies;
    }

    @Nullable
    public UserInfoDto getUserInfo() {
        return userInfo;
    }

    @Expose
    @SerializedName("CompaniesInfo")
    List<CompaniesInfo> companiesInfo = new ArrayList<>();

    @Expose
    @Nullable
    @SerializedName("UserInfo")
    UserInfoDto userInfo;


    @Expose
    @SerializedName("CurrentDateTime")
    String currentDateTime;
}
