package welrera.ru.repository.account;

import app.business.UserInfoDto;
import app.tax.model.BaseModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class AccountInfo extends BaseModel {

    public List<CompaniesInfo> getCompaniesInfo() {
        return companiesInfo;
    }

    /**
     * Returns the first company whose id equals companyId, or null when no company matches.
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

    /**
     * Collects the companies whose state is "RegistrationCompleted" into a new list. A null
     * company list gives an empty list, so the result is never null.
     */
    public @NonNull
    List<CompaniesInfo> getRegistrationCompletedCompanies() {
        List<CompaniesInfo> registrationCompletedCompanies = new ArrayList<>();

        List<CompaniesInfo> companiesInfo = getCompaniesInfo();
        if (companiesInfo == null)
            return new ArrayList<>();
        for (CompaniesInfo info : companiesInfo) {
            if (info.getRegistrationState().equals("RegistrationCompleted"))
                registrationCompletedCompanies.add(info);
        }

        return registrationCompletedCompanies;
    }

    @Nullable
    public UserInfoDto getUserInfo() {
        return userInfo;
    }

    /**
     * Starts empty, so a newly constructed instance has no companies rather than null.
     */
    @F1.a_2
    @F1.c("CompaniesInfo")
    List<CompaniesInfo> companiesInfo = new ArrayList<>();

    @F1.a_2
    @Nullable
    @F1.c("UserInfo")
    UserInfoDto userInfo;


    @F1.a_2
    @F1.c("CurrentDateTime")
    String currentDateTime;
}
