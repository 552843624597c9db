/*
 * Holds account state for the signed-in user on top of UserSettings: account and company lookups,
 * a permission bitmask with an Rx stream, a payment-enabled stream and the stored account name.
 * Permission levels 1, 10 and 12 are set through named methods, and hasPermission tests bits
 * against the current mask. The CompanySigner flag lives in the session's permission strings,
 * separate from the bitmask and from the companySigner field that reloadAccountState sets.
 */
package welrera.ru.commonapp.logic;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics6.CommandListener;
import app.business.UserInfoDto;
import app.logging.AppLog;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.repository.account.AccountInfo;
import welrera.ru.repository.account.CompaniesInfo;
import welrera.ru.utils.StringUtils;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class AccountState {
    private Subject<String> accountNameSubject;
    private Subject<Integer> permissionsSubject;

    private boolean companySigner;
    private int permissions = 1;
    private UserSettings session;
    private final CommandListener addCompanySigner;
    /**
     * This is a BehaviorSubject, so a new subscriber of observePaymentEnabled first receives the
     * latest value, once one has been set.
     */
    Subject<Boolean> paymentEnabledSubject = BehaviorSubject.create();

    public AccountState(UserSettings session, CommandListener addCompanySigner) {
        this.addCompanySigner = addCompanySigner;
        this.session = session;
        accountNameSubject = BehaviorSubject.create();
        // The name saved by an earlier setAccountName is replayed to the name subject when
        // present. A null or empty name emits nothing.
        String savedName = getSavedAccountName();
        if (!TextUtils.isEmpty(savedName)){
            accountNameSubject.onNext(savedName);
        }

        // This is a PublishSubject, so subscribers of observePermissions only see changes made
        // after they subscribe. The constructor's emission of 1 therefore reaches none of them.
        permissionsSubject = PublishSubject.create();
        updatePermissions(1);
    }

    private void updatePermissions(int permissions) {
        this.permissions = permissions;
        permissionsSubject.onNext(permissions);
    }

    public void addCompanySigner() {
        List<String> permissions = new ArrayList<>(Arrays.asList(session.getPermissions()));
        // The check keeps the permission strings free of a duplicate entry when this method is
        // called twice.
        if (!permissions.contains("CompanySigner")) {
            permissions.add("CompanySigner");
        }
        session.setPermissions(permissions.toArray(new String[0]));
    }

    @Nullable
    public UserInfoDto getUserInfo(){
        AccountInfo companyInfo = getAccount();
        return companyInfo != null
                ? companyInfo.getUserInfo()
                : null;
    }

    @Nullable
    public CompaniesInfo getAccountInfo(String accountId) {
        if (session.getAccount() != null){
            return session.getAccount().findCompanyById(accountId);
        }else {
            return null;
        }
    }



    @Nullable
    public AccountInfo getAccount() {
        return session.getAccount();
    }

    @Nullable
    public CompaniesInfo getSelectedAccountInfo() {
        return session.getDefaultCompany2();
    }


    public Observable<Boolean> observePaymentEnabled() {
        return paymentEnabledSubject;
    }

    public String getSessionKey() {
        return session.getPhoneNumber();
    }

    /** The signed-in user's phone number, as getSessionKey. */
    public String getPhone() { return getSessionKey(); }

    @Nullable
    public List<CompaniesInfo> getAccountInfos() {
        if (session.getAccount() != null){
            return session.getAccount().getRegistrationCompletedCompanies();
        }else
            return null;

    }

    @NonNull
    public String getAccountName() {
        if (session == null) {
            return "";
        }
        AccountInfo companyInfo = session.getAccount();
        if (companyInfo == null) {
            return "";
        }
        UserInfoDto userInfo = companyInfo.getUserInfo();
        if (userInfo == null) {
            return "";
        }
        return StringUtils.defaultIfNull((userInfo.getFullName()), "");
    }

    public String getSavedAccountName(){
        return session.getAboutUser().getAccountName();
    }

    public boolean isCompanySigner() {
        return companySigner;
    }

    public Boolean getPaymentByPhoneFlag() {
        try {
            // requireNonNull turns a missing selected company into an exception. That exception,
            // like a missing Sbp section, is logged and answered with false. A null flag itself is
            // returned as null.
            return Objects.requireNonNull(getSelectedAccountInfo())
                    .getSbp()
                    .getNspkEnabled();
        } catch (Exception e){
            AppLog.warnThrowable("isTelephonePaymentEnabled()", e);
            return false;
        }

    }

    public boolean canEditAccount() {
        return hasPermission(12);
    }

    public boolean hasCompanySigner() {
        // Unlike the bitmask, this reads the session's permission strings on each call.
        final List<String> permissions = Arrays.asList(session.getPermissions());
        return permissions.contains("CompanySigner");
    }

    public Boolean isPhonePaymentAllowed() {
        try {
            return getSelectedAccountInfo().getSbp().getB2cEnabled();
        } catch (Exception e){
            AppLog.warnThrowable("isTelephonePaymentEnabled()", e);
            return false;
        }
    }

    public void setLimitedPermissions() {
        updatePermissions(10);
    }

    @Deprecated
    public void reloadAccountState() {
        CompaniesInfo companiesInfo = getSelectedAccountInfo();

        if (companiesInfo != null) {
            // The selected company's crm id is passed to the listener's onError, and then the
            // head-of-company flag is copied. Payment is disabled even when no company is
            // selected.
            addCompanySigner.onError(companiesInfo.getCrmId());
            companySigner = companiesInfo.isHeadOfCompany();
        }
        setPaymentEnabled(false);
    }

    public void removeCompanySigner() {


        List<String> permissions = new ArrayList<>(Arrays.asList(session.getPermissions()));
        // List.remove(Object) drops only the first "CompanySigner" entry.
        permissions.remove("CompanySigner");
        session.setPermissions(permissions.toArray(new String[0]));
    }

    public void setDefaultPermissions() {
        updatePermissions(1);
    }

    public void setFullPermissions() {
        updatePermissions(12);
    }

    public Observable<Integer> observePermissions() {
        return permissionsSubject;
    }

    public void setPaymentEnabled(Boolean paymentEnabled) {
        paymentEnabledSubject.onNext(paymentEnabled);
    }

    public void setAccountName(String accountName) {
        // A null name is sent to subscribers as "" but is saved to the session as given.
        accountNameSubject.onNext(StringUtils.defaultIfNull(accountName, ""));
        session.getAboutUser().setAccountName(accountName);
    }


    public boolean hasPermission(int requiredRole){
        // Every bit of requiredRole must be set. With a mask of 12 (1100), hasPermission(12) is
        // true. With 10 (1010), 10 & 12 = 8, so it fails, and with 1 it also fails. Among the
        // setters here, canEditAccount therefore holds only after setFullPermissions.
        return (permissions & requiredRole) == requiredRole;
    }
}
